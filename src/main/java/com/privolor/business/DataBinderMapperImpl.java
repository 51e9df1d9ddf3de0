/*
 * Turns a layout resource id and an inflated root view into the matching binding object for the 34
 * layouts listed here, and answers the reverse lookups the binding framework needs. getDataBinder
 * first maps the resource id to a small index through INTERNAL_LAYOUT_ID_LOOKUP, then requires the
 * root view's tag to equal the expected "layout/<name>_0" string before it builds the binding.
 * getLayoutId goes the other way, from such a tag string to the resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a BR field id into its name through
 * InnerBrLookup. All three tables are static, filled once when their class is initialised, and
 * only read afterwards. collectDependencies returns three further mappers, which are asked about
 * layouts and ids that these tables do not list.
 */
package com.privolor.business;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privolor.business.databinding.ContractDisplayBindingImpl;
import com.privolor.business.databinding.ContractReviewBindingImpl;
import com.privolor.business.databinding.ContractSignatureBindingImpl;
import com.privolor.business.databinding.MerchantCardBindingImpl;
import com.privolor.business.databinding.MerchantDialogTermsBindingImpl;
import com.privolor.business.databinding.MerchantDocumentItemBindingImpl;
import com.privolor.business.databinding.MerchantDocumentsBindingImpl;
import com.privolor.business.databinding.MerchantEnterAmountBindingImpl;
import com.privolor.business.databinding.MerchantEnterNameBindingImpl;
import com.privolor.business.databinding.MerchantFlyerBindingImpl;
import com.privolor.business.databinding.MerchantHomeAcceptPaymentBindingImpl;
import com.privolor.business.databinding.MerchantHomeBindingImpl;
import com.privolor.business.databinding.MerchantHomeCollectPaymentBindingImpl;
import com.privolor.business.databinding.MerchantNoInternetBindingImpl;
import com.privolor.business.databinding.MerchantPaymentLinkBindingImpl;
import com.privolor.business.databinding.MerchantPinEntryBindingImpl;
import com.privolor.business.databinding.MerchantReceiptBindingImpl;
import com.privolor.business.databinding.MerchantScanQrCodeBindingImpl;
import com.privolor.business.databinding.MerchantSettingsBindingImpl;
import com.privolor.business.databinding.MerchantSignupLoginBindingImpl;
import com.privolor.business.databinding.MerchantStaticQrBindingImpl;
import com.privolor.business.databinding.MerchantSweepBindingImpl;
import com.privolor.business.databinding.MerchantSweepConfirmBindingImpl;
import com.privolor.business.databinding.MerchantTransactionDetailBindingImpl;
import com.privolor.business.databinding.MerchantTransactionItemBindingImpl;
import com.privolor.business.databinding.MerchantTransactionsEndBindingImpl;
import com.privolor.business.databinding.MerchantTransactionsHeaderBindingImpl;
import com.privolor.business.databinding.MerchantTransactionsSpinnerBindingImpl;
import com.privolor.business.databinding.MerchantVerifyChargeBindingImpl;
import com.privolor.business.databinding.MerchantWithdrawBindingImpl;
import com.privolor.business.databinding.MerchantWithdrawItemBindingImpl;
import com.privolor.business.databinding.PdfPageItemBindingImpl;
import com.privolor.business.databinding.ShowDocumentBindingImpl;
import com.privolor.business.databinding.ShowPdfBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Each getter returns null or 0 for a layout id, tag or BR id it does not know, so a caller can
 * fall back to the mappers from collectDependencies; it throws only when a known layout arrives
 * with a missing or mismatched tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id to a local index from 1 to 34 that selects a case in getDataBinder.
   * SparseIntArray.get returns 0 for a missing key, so the indexes start at 1 and 0 can only mean
   * "layout not handled here". The 34 is an initial capacity, not a limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // The order of the put calls sets the index each layout gets. Every index here must match the
    // case in getDataBinder that checks the same layout's tag, or a view would be bound with the
    // wrong binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contract_display, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contract_review, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contract_signature, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_card, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_dialog_terms, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_document_item, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_documents, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_enter_amount, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_enter_name, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_flyer, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_home, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_home_accept_payment, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_home_collect_payment, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_no_internet, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_payment_link, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_pin_entry, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_receipt, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_scan_qr_code, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_settings, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_signup_login, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_static_qr, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_sweep, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_sweep_confirm, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_transaction_detail, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_transaction_item, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_transactions_end, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_transactions_header, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_transactions_spinner, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_verify_charge, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_withdraw, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_withdraw_item, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_page_item, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_document, 33);
    // Index 34 is the highest, and it matches the last case in getDataBinder and the 34 entries of
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_pdf, 34);
  }

  /**
   * Binds a layout with a single root view. Example: the id for R.layout.merchant_home looks up
   * 11. If the view's tag is "layout/merchant_home_0" it returns a new MerchantHomeBindingImpl;
   * with any other tag it throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that is not in the table yields 0 here, which makes the method skip straight to
    // returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is what ties the inflated view to one layout, so a known layout whose
      // view has no tag cannot be matched and fails with a RuntimeException instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows the same pattern: an exact match on the tag string builds that layout's
      // binding class from the component and the view, and anything else throws. The index ranges
      // over 1 to 34 because the lookup table holds nothing else, so every value that passes the
      // check above reaches a case.
      switch(localizedLayoutId) {
        case  1: {
          // The string literal is the receiver of equals, so a tag that is not a String, or is a
          // different string, simply fails the match rather than causing a cast error.
          if ("layout/contract_display_0".equals(tag)) {
            return new ContractDisplayBindingImpl(component, view);
          }
          // The message includes the tag that was received, so a view inflated from the wrong
          // layout shows which tag it carried.
          throw new IllegalArgumentException("The tag for contract_display is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/contract_review_0".equals(tag)) {
            return new ContractReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contract_review is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/contract_signature_0".equals(tag)) {
            return new ContractSignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contract_signature is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/merchant_card_0".equals(tag)) {
            return new MerchantCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_card is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/merchant_dialog_terms_0".equals(tag)) {
            return new MerchantDialogTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_dialog_terms is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/merchant_document_item_0".equals(tag)) {
            return new MerchantDocumentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_document_item is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/merchant_documents_0".equals(tag)) {
            return new MerchantDocumentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_documents is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/merchant_enter_amount_0".equals(tag)) {
            return new MerchantEnterAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_enter_amount is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/merchant_enter_name_0".equals(tag)) {
            return new MerchantEnterNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_enter_name is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/merchant_flyer_0".equals(tag)) {
            return new MerchantFlyerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_flyer is invalid. Received: " + tag);
        }
        // Index 11 is assigned to R.layout.merchant_home in the static block above.
        case  11: {
          if ("layout/merchant_home_0".equals(tag)) {
            return new MerchantHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_home is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/merchant_home_accept_payment_0".equals(tag)) {
            return new MerchantHomeAcceptPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_home_accept_payment is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/merchant_home_collect_payment_0".equals(tag)) {
            return new MerchantHomeCollectPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_home_collect_payment is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/merchant_no_internet_0".equals(tag)) {
            return new MerchantNoInternetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_no_internet is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/merchant_payment_link_0".equals(tag)) {
            return new MerchantPaymentLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_payment_link is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/merchant_pin_entry_0".equals(tag)) {
            return new MerchantPinEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_pin_entry is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/merchant_receipt_0".equals(tag)) {
            return new MerchantReceiptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_receipt is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/merchant_scan_qr_code_0".equals(tag)) {
            return new MerchantScanQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_scan_qr_code is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/merchant_settings_0".equals(tag)) {
            return new MerchantSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_settings is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/merchant_signup_login_0".equals(tag)) {
            return new MerchantSignupLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_signup_login is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/merchant_static_qr_0".equals(tag)) {
            return new MerchantStaticQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_static_qr is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/merchant_sweep_0".equals(tag)) {
            return new MerchantSweepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_sweep is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/merchant_sweep_confirm_0".equals(tag)) {
            return new MerchantSweepConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_sweep_confirm is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/merchant_transaction_detail_0".equals(tag)) {
            return new MerchantTransactionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_transaction_detail is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/merchant_transaction_item_0".equals(tag)) {
            return new MerchantTransactionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_transaction_item is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/merchant_transactions_end_0".equals(tag)) {
            return new MerchantTransactionsEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_transactions_end is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/merchant_transactions_header_0".equals(tag)) {
            return new MerchantTransactionsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_transactions_header is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/merchant_transactions_spinner_0".equals(tag)) {
            return new MerchantTransactionsSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_transactions_spinner is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/merchant_verify_charge_0".equals(tag)) {
            return new MerchantVerifyChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_verify_charge is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/merchant_withdraw_0".equals(tag)) {
            return new MerchantWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_withdraw is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/merchant_withdraw_item_0".equals(tag)) {
            return new MerchantWithdrawItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_withdraw_item is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/pdf_page_item_0".equals(tag)) {
            return new PdfPageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pdf_page_item is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/show_document_0".equals(tag)) {
            return new ShowDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for show_document is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/show_pdf_0".equals(tag)) {
            return new ShowPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for show_pdf is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known index
    // either returns a binding or throws.
    return null;
  }

  /**
   * Overload for layouts inflated with several root views, which reads the tag from views[0] only.
   * Its switch has no cases, so for every input it returns null after the checks, or throws when a
   * known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same 0-for-missing rule as in the single-view overload applies, so an unknown layoutId
    // returns null without touching the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No index selects a case here, so control always falls through to the null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a root view tag such as "layout/merchant_home_0" back into R.layout.merchant_home, and
   * returns 0 both for a null tag and for a tag not listed in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is the first use of InnerLayoutIdLookup, so its table is built on the
    // first getLayoutId call and not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because the map holds Integer values, and unboxing a missing
    // entry's null would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the field name stored for a BR id, for example "billAmount" for BR.billAmount, and
   * returns null for an id that InnerBrLookup does not hold, as SparseArray.get does.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The returned list holds mappers for other modules' layouts. A new list with new mapper
   * instances is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Together with the signature pad and the tellenix mapper, this gives the caller three more
    // places to look up layouts and BR ids that this class returns null or 0 for.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    result.add(new com.tellenix.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so the BR name table is built when convertBrIdToString first reads it rather
   * than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Holds 24 entries, one per put below. Each key is a BR id and each value is that id's name
     * exactly as written.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(24);

    static {
      // Each name is stored as its own string, so the ids that differ only in case, BR.viewModel
      // and BR.viewmodel, keep separate entries with separate names.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.activity, "activity");
      sKeys.put(BR.adapter, "adapter");
      sKeys.put(BR.announcementId, "announcementId");
      sKeys.put(BR.announcementsViewModelCompanion, "announcementsViewModelCompanion");
      sKeys.put(BR.auxButtons, "auxButtons");
      sKeys.put(BR.billAmount, "billAmount");
      sKeys.put(BR.buttonText, "buttonText");
      sKeys.put(BR.controller, "controller");
      sKeys.put(BR.drawable, "drawable");
      sKeys.put(BR.favoritesAdapter, "favoritesAdapter");
      sKeys.put(BR.fieldsAdapter, "fieldsAdapter");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.loader, "loader");
      sKeys.put(BR.loadingSpinnerAdapter, "loadingSpinnerAdapter");
      sKeys.put(BR.model, "model");
      sKeys.put(BR.onRetake, "onRetake");
      sKeys.put(BR.pinEntry, "pinEntry");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.totalAmountLabelText, "totalAmountLabelText");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.viewmodel, "viewmodel");
      sKeys.put(BR.vm, "vm");
      sKeys.put(BR.voiceMessageUri, "voiceMessageUri");
    }
  }

  /**
   * A second nested holder, so the map from tag strings to layout ids is built only when
   * getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The same 34 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed the opposite way, from tag string to
     * resource id.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(34);

    static {
      // Every key must be the exact tag string that getDataBinder checks for the same layout, so
      // that a tag read from a view and passed to getLayoutId leads back to a layout id that
      // getDataBinder accepts.
      sKeys.put("layout/contract_display_0", R.layout.contract_display);
      sKeys.put("layout/contract_review_0", R.layout.contract_review);
      sKeys.put("layout/contract_signature_0", R.layout.contract_signature);
      sKeys.put("layout/merchant_card_0", R.layout.merchant_card);
      sKeys.put("layout/merchant_dialog_terms_0", R.layout.merchant_dialog_terms);
      sKeys.put("layout/merchant_document_item_0", R.layout.merchant_document_item);
      sKeys.put("layout/merchant_documents_0", R.layout.merchant_documents);
      sKeys.put("layout/merchant_enter_amount_0", R.layout.merchant_enter_amount);
      sKeys.put("layout/merchant_enter_name_0", R.layout.merchant_enter_name);
      sKeys.put("layout/merchant_flyer_0", R.layout.merchant_flyer);
      sKeys.put("layout/merchant_home_0", R.layout.merchant_home);
      sKeys.put("layout/merchant_home_accept_payment_0", R.layout.merchant_home_accept_payment);
      sKeys.put("layout/merchant_home_collect_payment_0", R.layout.merchant_home_collect_payment);
      sKeys.put("layout/merchant_no_internet_0", R.layout.merchant_no_internet);
      sKeys.put("layout/merchant_payment_link_0", R.layout.merchant_payment_link);
      sKeys.put("layout/merchant_pin_entry_0", R.layout.merchant_pin_entry);
      sKeys.put("layout/merchant_receipt_0", R.layout.merchant_receipt);
      sKeys.put("layout/merchant_scan_qr_code_0", R.layout.merchant_scan_qr_code);
      sKeys.put("layout/merchant_settings_0", R.layout.merchant_settings);
      sKeys.put("layout/merchant_signup_login_0", R.layout.merchant_signup_login);
      sKeys.put("layout/merchant_static_qr_0", R.layout.merchant_static_qr);
      sKeys.put("layout/merchant_sweep_0", R.layout.merchant_sweep);
      sKeys.put("layout/merchant_sweep_confirm_0", R.layout.merchant_sweep_confirm);
      sKeys.put("layout/merchant_transaction_detail_0", R.layout.merchant_transaction_detail);
      sKeys.put("layout/merchant_transaction_item_0", R.layout.merchant_transaction_item);
      sKeys.put("layout/merchant_transactions_end_0", R.layout.merchant_transactions_end);
      sKeys.put("layout/merchant_transactions_header_0", R.layout.merchant_transactions_header);
      sKeys.put("layout/merchant_transactions_spinner_0", R.layout.merchant_transactions_spinner);
      sKeys.put("layout/merchant_verify_charge_0", R.layout.merchant_verify_charge);
      sKeys.put("layout/merchant_withdraw_0", R.layout.merchant_withdraw);
      sKeys.put("layout/merchant_withdraw_item_0", R.layout.merchant_withdraw_item);
      sKeys.put("layout/pdf_page_item_0", R.layout.pdf_page_item);
      sKeys.put("layout/show_document_0", R.layout.show_document);
      // This is the last of the 34 entries, pairing "layout/show_pdf_0" with R.layout.show_pdf,
      // the same pair that case 34 in getDataBinder matches.
      sKeys.put("layout/show_pdf_0", R.layout.show_pdf);
    }
  }
}
