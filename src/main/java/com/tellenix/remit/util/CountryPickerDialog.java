/*
 * Builds a single-choice country picker dialog. An adapter draws each Country from the given list
 * as a row with its name, flag, optional dialling prefix and a radio button that marks the
 * preselected ISO2 code. The builder links that adapter to a click handler, which passes the
 * tapped position to the caller's listener and then closes the dialog. The caller gets only the
 * row index, so it must look it up in the same list it passed in.
 */
package com.tellenix.remit.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tellenix.lib.R;
import com.tellenix.util.Country;
import com.tellenix.util.CountryExtensionsKt;
import com.tellenix.util.WaveApp;

import java.util.List;
import java.util.Locale;

public class CountryPickerDialog
{
    /**
     * Adapter backed directly by the caller's list; every position it reports is an index into
     * that list, and item ids are just those positions.
     */
    private static class CountryArrayAdapter extends BaseAdapter
    {
        private LayoutInflater inflater;
        private List<Country> countryList;
        private Context context;
        /**
         * Compared lowercased against each country's ISO2 code, so it must be non-null whenever a
         * row is drawn, or getView throws.
         */
        private String selectedCountryIso2;
        private boolean showsCountryCode;

        public CountryArrayAdapter(Context context, List<Country> countryList, String selectedCountryIso2, boolean showsCountryCode)
        {
            inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.countryList = countryList;
            this.context = context;
            this.selectedCountryIso2 = selectedCountryIso2;
            this.showsCountryCode = showsCountryCode;
        }

        @Override
        public int getCount()
        {
            return countryList.size();
        }

        @Override
        public Object getItem(int position)
        {
            return countryList.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Recycled rows are reused as they are; every widget below is set again, so nothing
            // from the previous country stays visible.
            View view = convertView;

            if (convertView == null)
            {
                view = inflater.inflate(R.layout.item_country, parent, false);
            }

            TextView nameTextView = view.findViewById(R.id.name);
            TextView countryCodeTextView = view.findViewById(R.id.countrycode);
            ImageView flagImageView = view.findViewById(R.id.flag);
            RadioButton radioButton = view.findViewById(R.id.radiobutton);

            Country country = countryList.get(position);

            nameTextView.setText(country.getName());

            // Hidden with GONE rather than INVISIBLE, so the row closes up the space when prefixes
            // are turned off.
            if (showsCountryCode)
            {
                countryCodeTextView.setText(country.getLocalPrefix());
                countryCodeTextView.setVisibility(View.VISIBLE);
            }
            else
            {
                countryCodeTextView.setVisibility(View.GONE);
            }
            flagImageView.setImageDrawable(CountryExtensionsKt.getFlagDrawable(country, context));

            // Only the selected code is lowercased, with the root locale; the country side is
            // compared as stored. For a selected "KE", a country whose getIso2 returns "ke" is
            // checked, but one returning "KE" is not.
            radioButton.setChecked(country.getIso2().equals(selectedCountryIso2.toLowerCase(Locale.ROOT)));

            return view;
        }
    }

    public static AlertDialog.Builder buildCountryPickerDialog(
            Context context,
            List<Country> countryList,
            String selectedCountryIso2,
            boolean showsCountryCode,
            final DialogInterface.OnClickListener delegateOnClickListener)
    {
        // Returns the builder without showing it, so callers can add buttons or other settings
        // before calling show.
        return new AlertDialog.Builder(context)
                .setTitle(WaveApp.Companion.trans(R.string.select_country))
                .setAdapter(
                        new CountryArrayAdapter(context, countryList, selectedCountryIso2, showsCountryCode),
                        new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // A null delegate is allowed; the tap then just closes the dialog.
                                if (delegateOnClickListener != null)
                                {
                                    delegateOnClickListener.onClick(dialog, which);
                                }
                                // Dismissal runs after the delegate, so the delegate still sees an
                                // open dialog.
                                dialog.dismiss();
                            }
                        });
    }

}
