/*
 * When a row is tapped, moves its entry from the insert adapter's list into the
 * PersonalizeMainFragment's selectedLayouts. It then refreshes both lists on screen and marks the
 * fragment as changed.
 */
package app.settings.personalize;

import android.view.View;

import ges.com.antalyasmartcity.scenes.settings.personalize.mainpersonalize.PersonalizeInsertAdapter;
import ges.com.antalyasmartcity.scenes.settings.personalize.mainpersonalize.PersonalizeMainFragment;

public class PersonalizeItemClickListener implements View.OnClickListener {
    public final PersonalizeInsertAdapter adapter;
    public final int position;

    @Override
    public void onClick(View v) {

        if (adapter.items.size() > 0) {

            ((PersonalizeMainFragment) adapter.fragment).
                    selectedLayouts.add(adapter.items.get(position));
            adapter.items.remove(position);

            adapter.notifyItemRemoved(position);
            // Asks the RecyclerView to re-bind the rows from position onward, since each of their
            // indices has dropped by one. adapter.fragment must be a PersonalizeMainFragment.
            adapter.notifyItemRangeChanged(position, adapter.items.size());

            PersonalizeMainFragment fragment = (PersonalizeMainFragment)
                    adapter.fragment;

            // After this line, the fragment and the adapter share one list object rather than
            // separate copies.
            fragment.layoutsToAdd = adapter.items;
            fragment.mainAdapter.notifyDataSetChanged();
            fragment.markChanged();
        }
    }

    public PersonalizeItemClickListener(PersonalizeInsertAdapter adapter,
                                        int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
