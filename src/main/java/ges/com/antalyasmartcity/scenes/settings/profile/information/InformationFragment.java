/*
 * Shows and edits the signed-in user's profile: name, surname, email, gender, a TC or passport
 * identity number, and a city, town and neighborhood address. On first view creation it binds
 * views, fills them from AppSettings.currentUser and requests the city list. Address lists that
 * arrive in onFailure are stored with a parallel array of names. Tapping an address field opens a
 * list dialog, or requests the list if it is still empty; towns need a chosen city and
 * neighborhoods a chosen town. buildUpdatedUser turns the form back into a new UserModel.
 */
package ges.com.antalyasmartcity.scenes.settings.profile.information;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;


import app.settings.AppSettings;
import app.prefs.BaseFragment;
import app.ui.dialog.AppDialog;
import app.api.Endpoints;
import app.api.ResponseCallback;
import app.settings.address.CityLoader;
import app.settings.address.NeighborhoodLoader;
import app.settings.address.TownLoader;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.settings.UserModel;
import ges.com.antalyasmartcity.api.models.settings.address.CityModel;
import ges.com.antalyasmartcity.api.models.settings.address.NeighborhoodModel;
import ges.com.antalyasmartcity.api.models.settings.address.TownModel;

import java.util.ArrayList;
import java.util.HashMap;

public class InformationFragment extends BaseFragment
        implements CustomListDialogFragment.SelectionListener, ResponseCallback {
    public EditText name;
    public EditText surname;
    public EditText userEmail;
    public EditText userTc;
    public EditText userPassport;
    public TextView userGender;
    public Switch citizenStatus;
    public TextView passportText;
    public TextView tcknText;
    public TextView cityText;
    public TextView townText;
    public TextView neighborhoodText;
    public TownLoader townPresenter;
    public NeighborhoodLoader neighborhoodPresenter;
    public CityLoader cityPresenter;


    /**
     * Same object as AppSettings.currentUser, not a copy, so changes made here (see
     * toggleIdentityType) also show through AppSettings.
     */
    public UserModel currentUser;
    public UserModel updatedUser;

    /**
     * While false, the switch listener undoes any change to the citizen switch; only setEditable
     * and fillFieldsFromUser write it.
     */
    public boolean isEditable = false;

    public CityModel selectedCity;
    public TownModel selectedTown;
    public NeighborhoodModel selectedNeighborhood;

    /**
     * Each names array below is filled from the model list of the same kind by index, so names[i]
     * is the name of list.get(i). A null or empty names array makes the matching field request its
     * list instead of opening the picker.
     */
    public ArrayList<CityModel> cities;
    public ArrayList<TownModel> towns;
    public ArrayList<NeighborhoodModel> neighborhoods;

    public String[] cityNames;
    public String[] townNames;
    public String[] neighborhoodNames;

    /**
     * -1 means no gender chosen; otherwise an index into genderList, stored in the model as its
     * decimal string.
     */
    public int selectedGenderIndex = -1;
    public String[] genderList;
    /**
     * Records which list the shared dialog was last opened for, using the three tag values below;
     * 0 means no picker opened yet.
     */
    public int  pickerType = 0;
    public int  cityPickType = 1;
    public int  townPickType = 2;
    public int  neighborhoodPickType = 3;

    /**
     * Cached across view recreation: the same view is returned again, so binding, listener setup,
     * the first city request and the form fill happen once per fragment instance.
     */
    public View rootView;
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.information_fragment, container, false);
            ButterKnife.bind(this, rootView);

            cityPresenter = new CityLoader(this,navigator);
            townPresenter = new TownLoader(this,navigator);
            neighborhoodPresenter = new NeighborhoodLoader(this,navigator);

            // Requests cities right away, tagged with the URL so onDestroyView can cancel the
            // request; the result fills cities and cityNames.
            cityPresenter.progress.showLoading();
            cityPresenter.scRestManager.get(Endpoints.citiesUrl, new HashMap<String, String>(), Endpoints.citiesUrl, cityPresenter.responseListener);

            genderList = getResources().getStringArray(R.array.gender_list);
            // Runs before the switch listener below is attached, so the initial setChecked does
            // not pass through the edit check.
            fillFieldsFromUser();


            // Only accept switch changes while editing; otherwise revert them
            citizenStatus.setOnCheckedChangeListener( (buttonView,isChecked)->{
                if(isEditable){
                    toggleIdentityType(isChecked);
                }else{
                    citizenStatus.setChecked(!isChecked);
                }

            });

            cityText.setOnClickListener(v -> {
                // onFailure only stores the names and does not open the picker. When the list is
                // missing, this tap starts a reload and the user must tap again once it arrives.
                if(cityNames!=null&&cityNames.length>0) {
                    pickerType=cityPickType;
                    navigator.showFragment(CustomListDialogFragment.newInstance(cityNames,this));
                }else{
                    cityPresenter.progress.showLoading();
                    cityPresenter.scRestManager.get(Endpoints.citiesUrl, new HashMap<String, String>(), Endpoints.citiesUrl, cityPresenter.responseListener);
                }

            });
            townText.setOnClickListener(v -> {
                if(townNames!=null&&townNames.length>0) {
                    pickerType=townPickType;
                    navigator.showFragment(CustomListDialogFragment.newInstance(townNames,this));
                }else{
                    // A city id of "0" counts as no city, the same as null; e.g. a user whose
                    // stored CityID is "0" gets the select-city warning.
                    if(selectedCity!=null&&!selectedCity.getCityId().equals("0")){
                        townPresenter.request(selectedCity.getCityId());
                    }else{
                        AppDialog.showWarning(activity,getString(R.string.warning),getString(R.string.select_city));
                    }

                }

            });
            neighborhoodText.setOnClickListener(v -> {
                if(neighborhoodNames!=null&&neighborhoodNames.length>0) {
                    pickerType=neighborhoodPickType;
                    navigator.showFragment(CustomListDialogFragment.newInstance(neighborhoodNames,this));
                }else{
                    // Same rule one level down: a town id of "0" or no town shows the select-town
                    // warning instead of a request.
                    if(selectedTown!=null&&!selectedTown.getTownId().equals("0")){
                        neighborhoodPresenter.request(selectedTown.getTownId());
                    }else{
                        AppDialog.showWarning(activity,getString(R.string.warning),getString(R.string.select_town));
                    }

                }

            });
        }
        return rootView;
    }

    public void genderOnClick(final View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
        builder.setTitle(getString(R.string.select))
                .setSingleChoiceItems(genderList, selectedGenderIndex, (dialog, which) -> {
            selectedGenderIndex = which;
            userGender.setText(genderList[which]);
            dialog.dismiss();
        });
        builder.create().show();
    }

    /**
     * Builds a fresh UserModel from the form, plus the GSM number and image link kept from
     * currentUser. Expects currentUser and all three address selections to be non-null, as they
     * are after fillFieldsFromUser has loaded a user.
     */
    public UserModel buildUpdatedUser(){

        updatedUser = new UserModel();
        updatedUser.setName(name.getText().toString());
        updatedUser.setSurname(surname.getText().toString());
        updatedUser.setEmail(userEmail.getText().toString());
        updatedUser.setPassportNo(userPassport.getText().toString());
        updatedUser.setCitizenId(userTc.getText().toString());
        updatedUser.setCitizenTC(citizenStatus.isChecked());
        // Stores the index as text, e.g. 0 becomes "0" and no choice becomes "-1", the values
        // fillFieldsFromUser reads back.
        updatedUser.setGender(selectedGenderIndex+"");

        updatedUser.setGSM(currentUser.getGSM());
        updatedUser.setCity(selectedCity.getCityName());
        updatedUser.setCityID(selectedCity.getCityId());

        updatedUser.setDistrict(selectedTown.getTownName());
        updatedUser.setDistrictID(selectedTown.getTownId());

        updatedUser.setNeighborhood(selectedNeighborhood.getNeighborhoodName());
        updatedUser.setNeighborhoodID(selectedNeighborhood.getNeighborhoodId());

        updatedUser.setImageLink(currentUser.getImageLink());
        return updatedUser;

    }

    public void fillFieldsFromUser() {
        currentUser = AppSettings.currentUser;
        if (currentUser != null ) {
            // Raised during the fill so that, if this runs after the switch listener is attached,
            // the programmatic setChecked is kept instead of reverted. It is lowered at the end,
            // which leaves the form read-only.
            isEditable = true;
            name.setText(currentUser.getName());
            surname.setText(currentUser.getSurname());
            userEmail.setText(currentUser.getEmail());
            userPassport.setText(currentUser.getPassportNo());
            userTc.setText(currentUser.getCitizenId());
            citizenStatus.setChecked(currentUser.getCitizenTC());
            toggleIdentityType(currentUser.getCitizenTC());
            selectedCity = new CityModel(currentUser.getCityID(),currentUser.getCity());
            selectedTown =new TownModel(currentUser.getDistrictID(),currentUser.getDistrict());
            selectedNeighborhood = new NeighborhoodModel(currentUser.getNeighborhoodID(),currentUser.getNeighborhood());
            if(selectedCity!=null&&selectedCity.getCityName()!=null&&!selectedCity.getCityName().equals("")){
                cityText.setText(selectedCity.getCityName());
            }
            if(selectedNeighborhood!=null&&selectedNeighborhood.getNeighborhoodName()!=null&&!selectedNeighborhood.getNeighborhoodName().equals("")){
                neighborhoodText.setText(selectedNeighborhood.getNeighborhoodName());
            }
            if(selectedTown!=null&&selectedTown.getTownName()!=null&&!selectedTown.getTownName().equals("")){
                townText.setText(selectedTown.getTownName());
            }



            // Null, empty or "-1" means unset; "0" maps to the first gender entry and any other
            // value to the second, e.g. "1" and "2" both give index 1.
            if(currentUser.getGender()!=null&&!currentUser.getGender().equals("")&&!currentUser.getGender().equals("-1")){
                selectedGenderIndex = currentUser.getGender().equals("0")?0:1;
                userGender.setText(currentUser.getGender().equals("0")? genderList[0]:genderList[1]);
            }else{
                selectedGenderIndex = -1;
            }
            isEditable = false;
        }
    }

    /**
     * Toggles the nine input views. The citizen switch stays enabled and is guarded by isEditable
     * in its listener instead.
     */
    public void setEditable(Boolean isEditable) {
        this.isEditable = isEditable;
        name.setEnabled(this.isEditable);
        surname.setEnabled(this.isEditable);
        userEmail.setEnabled(this.isEditable);
        userTc.setEnabled(this.isEditable);
        userPassport.setEnabled(this.isEditable);
        userGender.setEnabled(this.isEditable);
        cityText.setEnabled(this.isEditable);
        townText.setEnabled(this.isEditable);
        neighborhoodText.setEnabled(this.isEditable);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        navigator.hideLoading();
        // Cancel pending address requests, tagged by their URLs
        AndroidNetworking.cancel(Endpoints.citiesUrl);
        AndroidNetworking.cancel(Endpoints.townsUrl);
        AndroidNetworking.cancel(Endpoints.neighborhoodsUrl);

    }

    @Override
    public void onSuccess(Object result) {
        AppDialog.showInfo(getContext(), getString(R.string.info), getString(R.string.try_again));
    }

    @Override
    public void onError(String Error) {
        Toasty.error(activity,Error).show();
    }

    /**
     * Takes loaded address lists and tells them apart by the class of the first element; a
     * non-list or an empty list changes nothing. Each branch replaces the stored list and rebuilds
     * its names array.
     */
    @Override
    public void onFailure(Object result) {


        if(result instanceof ArrayList&&((ArrayList<CityModel>)result).size()>0
                &&((ArrayList<CityModel>)result).get(0) instanceof CityModel){
           cities =((ArrayList<CityModel>)result);
            cityNames = new String[cities.size()];
            for (int i = 0; i <cities.size() ; i++) {
                cityNames[i] = cities.get(i).getCityName();
            }

        }
        else if(result instanceof ArrayList&&((ArrayList<TownModel>)result).size()>0
                &&((ArrayList<TownModel>)result).get(0) instanceof TownModel){
            towns =((ArrayList<TownModel>)result);
            townNames = new String[towns.size()];
            for (int i = 0; i <towns.size() ; i++) {
                townNames[i] = towns.get(i).getTownName();
            }

        }
        else if(result instanceof ArrayList&&((ArrayList<NeighborhoodModel>)result).size()>0
                &&((ArrayList<NeighborhoodModel>)result).get(0) instanceof NeighborhoodModel){
            neighborhoods =((ArrayList<NeighborhoodModel>)result);
            neighborhoodNames = new String[neighborhoods.size()];
            for (int i = 0; i <neighborhoods.size() ; i++) {
                neighborhoodNames[i] = neighborhoods.get(i).getNeighborhoodName();
            }

        }
    }

    /**
     * Shows either the TC number field or the passport field, then hides the other one and clears
     * its text. It also clears that number in currentUser, which is the shared AppSettings user,
     * so switching type and back loses the old number.
     */
    public final void toggleIdentityType(boolean isCitizen){
       if(isCitizen){
             userTc.setVisibility(View.VISIBLE);
             tcknText.setVisibility(View.VISIBLE);
             userPassport.setVisibility(View.GONE);
             passportText.setVisibility(View.GONE);
             userPassport.setText("");
            if(currentUser!=null){
                currentUser.setPassportNo("");
            }
       }else{
             userTc.setVisibility(View.GONE);
             tcknText.setVisibility(View.GONE);
             userPassport.setVisibility(View.VISIBLE);
             passportText.setVisibility(View.VISIBLE);
             userTc.setText("");
             if(currentUser!=null){
                 currentUser.setCitizenId("");
             }
       }

    }

}
