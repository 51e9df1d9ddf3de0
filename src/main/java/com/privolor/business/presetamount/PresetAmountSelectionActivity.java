/*
 * Builds a preset-amount picker from PresetAmountSelectionParams passed in the intent under the
 * typeSafeExtras key. onCreate resolves the header title and maps each option into a
 * PresetAmountOption with a label, formatted amount and type. It then hands the title, list,
 * activity and params to PresetAmountContent as the screen's composable content. An
 * activity-result launcher is registered at construction.
 */
package com.privolor.business.presetamount;

import android.os.Bundle;
import android.os.Parcelable;

import callbacks.DeclinedCreator;

import collections.CollectionMapper;

import com.google.android.gms.internal.measurement.g4_2;
import com.privolor.business.R;
import com.privolor.models.CurrencyAmount;

import composition.ComposableBlock;

import contracts.ResultContract;

import java.util.ArrayList;
import java.util.Iterator;

import listutils.Lists;

import presets.PresetAmountContent;
import presets.PresetAmountOption;
import presets.PresetAmountOptionType;

import results.ResultLauncher;

import text.Strings;

import ui.BaseActivity;
import ui.PhoneCountryResolver;
import ui.ScreenContent;

public final class PresetAmountSelectionActivity extends BaseActivity {
    public static final int defaultValue;
    public final ResultLauncher resultLauncher;

    static {
        defaultValue = 0;
    }

    public PresetAmountSelectionActivity() {
        DeclinedCreator callback = new DeclinedCreator(4);
        ResultContract contract = new ResultContract(3);
        // Registration must happen before the activity reaches the started state, which is why it
        // sits in the constructor.
        ResultLauncher launcher = (ResultLauncher) registerForActivityResult(contract, callback);
        this.resultLauncher = launcher;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            g4_2.p(this);
            super.onCreate(savedInstanceState);
            String str = "com.privolor.typeSafeExtras";
            Parcelable extra = getIntent().getParcelableExtra(str);
            // A missing extra is fatal: the exception names this class and is rethrown unchanged
            // by the catch below.
            if (extra == null) {
                throw new Exception(PresetAmountSelectionActivity.class.getName().concat(" invoked with no params"));
            }
            PresetAmountSelectionParams params = (PresetAmountSelectionParams) extra;
            String title = params.headerText;
            // A blank header counts as absent; e.g. a headerText of "  " falls back to the
            // preset_amount_select_title string.
            if (title != null && Strings.isBlank(title)) {
                title = null;
            }
            if (title == null) {
                title = getString(R.string.preset_amount_select_title);
                title.getClass();
            }
            Iterable options = (Iterable) params.options;
            ArrayList list = new ArrayList<>(CollectionMapper.sizeOrDefault(options, 10));
            Iterator iterator = options.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index only guards against int overflow past Integer.MAX_VALUE items; throw null
                // ends the branch if the helper returns.
                if (index < 0) {
                    Lists.throwIndexOverflow();
                    throw null;
                }
                PresetAmountSelectionOptionParams option = (PresetAmountSelectionOptionParams) item;
                CurrencyAmount amount = option.amount;
                String label = option.name;
                // Same blank-to-default rule as the title: a null or blank name becomes the
                // enter-other-amount string, even when the option has an amount.
                if (label != null && Strings.isBlank(label)) {
                    label = null;
                }
                if (label == null) {
                    label = getString(R.string.preset_amount_enter_other_amount);
                    label.getClass();
                }
                String formattedAmount = amount != null ? PhoneCountryResolver.formatAmount(amount) : null;
                // A null amount marks the free-entry option; otherwise the amount is formatted and
                // typed PRESET_AMOUNT.
                PresetAmountOptionType type = amount != null ? PresetAmountOptionType.PRESET_AMOUNT : PresetAmountOptionType.ENTER_OTHER_AMOUNT;
                list.add(new PresetAmountOption(label, formattedAmount, null, option.iconUrl, type, amount, option.merchantFields));
                index = nextIndex;
            }
            PresetAmountContent content = new PresetAmountContent(title, list, this, params, 0);
            ScreenContent.setContent(this, new ComposableBlock(1370780283, content, true));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
