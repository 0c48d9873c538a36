/*
 * Holds one user's profile as text fields: name, contact, an address at city, district and
 * neighborhood level with matching ids, personal details, and a citizenTC flag. The getters and
 * setters pass values straight through, except getName and getSurname, which turn null into an
 * empty string. The phone number has two accessor pairs, getGSM/setGSM and getGsm/setGsm, and both
 * pairs share the single gsm field.
 */
package ges.com.antalyasmartcity.api.models.settings;

public class UserModel {

    //region DEFINE
    public String name;
    public String surname;
    public String gsm;
    public String email;
    public String city;
    public String cityId;
    public String district;
    public String districtId;
    public String neighborhood;
    public String imageLink;
    public String neighborhoodId;
    public String gender;
    public String language;
    public String birthdate;
    public String citizenId;
    public String passportNo;
    public String bloodGroup;
    /**
     * Starts true for every new instance, so it reads true until setCitizenTC stores something
     * else.
     */
    public boolean citizenTC = true;
    //endregion

    //region GETTER
    public String getBirthdate() {
        return birthdate;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getCitizenId() {
        return citizenId;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getCitizenTC() {
        return citizenTC;
    }

    public String getCity() {
        return city;
    }

    /**
     * The accessors spell ID in capitals while the field is cityId; the same holds for the
     * district and neighborhood ids.
     */
    public String getCityID() {
        return cityId;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictID() {
        return districtId;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Reads the same field as getGsm.
     */
    public String getGSM() {
        return gsm;
    }

    public String getGender() {
        return gender;
    }

    public String getGsm() {
        return gsm;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        // Null becomes an empty string, so callers can join or measure the name without a null
        // check; the field itself still holds null.
        if (name == null) {
            return "";
        } else {
            return name;
        }
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getNeighborhoodID() {
        return neighborhoodId;
    }

    public String getPassportNo() {
        return passportNo;
    }

    public String getSurname() {
        // Same null-to-empty rule as getName.
        if (surname == null) {
            return "";
        } else {
            return surname;
        }
    }
    //endregion

    //region SETTER
    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public void setCitizenId(String citizenId) {
        this.citizenId = citizenId;
    }

    /**
     * The argument is unboxed into the primitive field, so it must not be null.
     */
    public void setCitizenTC(Boolean citizenTC) {
        this.citizenTC = citizenTC;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityID(String cityID) {
        this.cityId = cityID;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictID(String districtID) {
        this.districtId = districtID;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Writes the same gsm field as setGsm, so whichever call runs last wins.
     */
    public void setGSM(String GSM) {
        this.gsm = GSM;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGsm(String GSM) {
        this.gsm = GSM;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public void setNeighborhoodID(String neighborhoodID) {
        this.neighborhoodId = neighborhoodID;
    }

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }
    //endregion

}
