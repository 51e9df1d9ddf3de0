/*
 * Resolves the library's layouts to their binding classes for Android data binding. A layout id is
 * first turned into a small internal id through INTERNAL_LAYOUT_ID_LOOKUP. A switch then checks
 * the root view's tag against the one expected tag for that layout and constructs the binding,
 * throwing when the tag is missing or different. The two inner lookup tables answer the reverse
 * questions, from tag to layout id and from an id in BR to its stored name. collectDependencies
 * adds the base adapters mapper alongside this one.
 */
package com.tellenix.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellenix.lib.databinding.AnnouncementBindingImpl;
import com.tellenix.lib.databinding.AnnouncementAudioPlayerBindingImpl;
import com.tellenix.lib.databinding.AnnouncementDetailBindingImpl;
import com.tellenix.lib.databinding.ApplyForBusinessAccountBindingImpl;
import com.tellenix.lib.databinding.ApplyForBusinessAccountContentBindingImpl;
import com.tellenix.lib.databinding.ApplyForBusinessAccountThankYouBindingImpl;
import com.tellenix.lib.databinding.BillPay2ConfirmationBindingImpl;
import com.tellenix.lib.databinding.BottomSheetDialogStubBindingImpl;
import com.tellenix.lib.databinding.ConfirmP2pTransferBindingImpl;
import com.tellenix.lib.databinding.ConfirmP2pTransferBottomSheetBindingImpl;
import com.tellenix.lib.databinding.DialogKycBusinessTermsBindingImpl;
import com.tellenix.lib.databinding.ItemConfirmPaymentSheetFieldBindingImpl;
import com.tellenix.lib.databinding.ItemEmptyBindingImpl;
import com.tellenix.lib.databinding.ItemLoadingBindingImpl;
import com.tellenix.lib.databinding.LockScreenBindingImpl;
import com.tellenix.lib.databinding.LoginBindingImpl;
import com.tellenix.lib.databinding.PayBillAddFavoriteBindingImpl;
import com.tellenix.lib.databinding.PayBillBalanceBindingImpl;
import com.tellenix.lib.databinding.PayBillDialogBindingImpl;
import com.tellenix.lib.databinding.PayBillDialogBaseBindingImpl;
import com.tellenix.lib.databinding.PayBillDialogHeaderBindingImpl;
import com.tellenix.lib.databinding.PayBillInvoiceDialogBindingImpl;
import com.tellenix.lib.databinding.PayBillSelectFavoriteBindingImpl;
import com.tellenix.lib.databinding.PayBillSelectFavoriteAddCtaBindingImpl;
import com.tellenix.lib.databinding.PayBillSelectFavoriteItemBindingImpl;
import com.tellenix.lib.databinding.PersonalBillAmountFieldBindingImpl;
import com.tellenix.lib.databinding.PersonalBillFavoriteTextFieldBindingImpl;
import com.tellenix.lib.databinding.PersonalBillMultiChoiceFieldBindingImpl;
import com.tellenix.lib.databinding.PersonalBillPayHintTextBindingImpl;
import com.tellenix.lib.databinding.PersonalBillTextFieldBindingImpl;
import com.tellenix.lib.databinding.PinEntryBindingImpl;
import com.tellenix.lib.databinding.RebalanceReceiptBindingImpl;
import com.tellenix.lib.databinding.VerifyAuthCodeBindingImpl;

import java.lang.Integer;
import java.lang.Object;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the library's layout ids to its binding classes. A null return means "not mine", which
 * leaves the lookup to the other mappers. pay_bill_dialog_base is a merge layout, so it is bound
 * through the multi-root form only.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats any value above 0 as one of these layouts.
   */
  private static final int LAYOUT_ANNOUNCEMENT = 1;

  /**
   * Each constant only has to be distinct and positive; the numbers mean nothing beyond selecting
   * a switch branch.
   */
  private static final int LAYOUT_ANNOUNCEMENTAUDIOPLAYER = 2;

  private static final int LAYOUT_ANNOUNCEMENTDETAIL = 3;

  private static final int LAYOUT_APPLYFORBUSINESSACCOUNT = 4;

  private static final int LAYOUT_APPLYFORBUSINESSACCOUNTCONTENT = 5;

  private static final int LAYOUT_APPLYFORBUSINESSACCOUNTTHANKYOU = 6;

  private static final int LAYOUT_BILLPAY2CONFIRMATION = 7;

  private static final int LAYOUT_BOTTOMSHEETDIALOGSTUB = 8;

  private static final int LAYOUT_CONFIRMP2PTRANSFER = 9;

  private static final int LAYOUT_CONFIRMP2PTRANSFERBOTTOMSHEET = 10;

  private static final int LAYOUT_DIALOGKYCBUSINESSTERMS = 11;

  private static final int LAYOUT_ITEMCONFIRMPAYMENTSHEETFIELD = 12;

  private static final int LAYOUT_ITEMEMPTY = 13;

  private static final int LAYOUT_ITEMLOADING = 14;

  private static final int LAYOUT_LOCKSCREEN = 15;

  private static final int LAYOUT_LOGIN = 16;

  private static final int LAYOUT_PAYBILLADDFAVORITE = 17;

  private static final int LAYOUT_PAYBILLBALANCE = 18;

  private static final int LAYOUT_PAYBILLDIALOG = 19;

  /**
   * The one layout whose binding is built from an array of root views. The single-view switch has
   * no branch for it, so that path returns null for it.
   */
  private static final int LAYOUT_PAYBILLDIALOGBASE = 20;

  private static final int LAYOUT_PAYBILLDIALOGHEADER = 21;

  private static final int LAYOUT_PAYBILLINVOICEDIALOG = 22;

  private static final int LAYOUT_PAYBILLSELECTFAVORITE = 23;

  private static final int LAYOUT_PAYBILLSELECTFAVORITEADDCTA = 24;

  private static final int LAYOUT_PAYBILLSELECTFAVORITEITEM = 25;

  private static final int LAYOUT_PERSONALBILLFAVORITETEXTFIELD = 26;

  private static final int LAYOUT_PERSONALBILLPAYHINTTEXT = 27;

  private static final int LAYOUT_PERSONALBILLTEXTFIELD = 28;

  private static final int LAYOUT_PINENTRY = 29;

  private static final int LAYOUT_REBALANCERECEIPT = 30;

  private static final int LAYOUT_VERIFYAUTHCODE = 31;

  /**
   * Ids 32 and 33 come after 31 although their names sort among the other personal_bill layouts.
   * The switches place them by name, which works since only the value is compared.
   */
  private static final int LAYOUT_PERSONALBILLAMOUNTFIELD = 32;

  private static final int LAYOUT_PERSONALBILLMULTICHOICEFIELD = 33;

  /**
   * Sized for the 33 layouts put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each of the 33 constants is registered exactly once. A layout left out here would make both
    // getDataBinder methods return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.announcement, LAYOUT_ANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.announcement_audio_player, LAYOUT_ANNOUNCEMENTAUDIOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.announcement_detail, LAYOUT_ANNOUNCEMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.apply_for_business_account, LAYOUT_APPLYFORBUSINESSACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.apply_for_business_account_content, LAYOUT_APPLYFORBUSINESSACCOUNTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.apply_for_business_account_thank_you, LAYOUT_APPLYFORBUSINESSACCOUNTTHANKYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.bill_pay_2_confirmation, LAYOUT_BILLPAY2CONFIRMATION);
    // Registration order does not matter, since SparseIntArray keeps its keys sorted itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.bottom_sheet_dialog_stub, LAYOUT_BOTTOMSHEETDIALOGSTUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.confirm_p2p_transfer, LAYOUT_CONFIRMP2PTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.confirm_p2p_transfer_bottom_sheet, LAYOUT_CONFIRMP2PTRANSFERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.dialog_kyc_business_terms, LAYOUT_DIALOGKYCBUSINESSTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.item_confirm_payment_sheet_field, LAYOUT_ITEMCONFIRMPAYMENTSHEETFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.item_empty, LAYOUT_ITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.item_loading, LAYOUT_ITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.lock_screen, LAYOUT_LOCKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.login, LAYOUT_LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.pay_bill_add_favorite, LAYOUT_PAYBILLADDFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.pay_bill_balance, LAYOUT_PAYBILLBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.pay_bill_dialog, LAYOUT_PAYBILLDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.pay_bill_dialog_base, LAYOUT_PAYBILLDIALOGBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.pay_bill_dialog_header, LAYOUT_PAYBILLDIALOGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.pay_bill_invoice_dialog, LAYOUT_PAYBILLINVOICEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.pay_bill_select_favorite, LAYOUT_PAYBILLSELECTFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.pay_bill_select_favorite_add_cta, LAYOUT_PAYBILLSELECTFAVORITEADDCTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.pay_bill_select_favorite_item, LAYOUT_PAYBILLSELECTFAVORITEITEM);
    // personal_bill_amount_field is put in name order here even though its internal id is 32.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.personal_bill_amount_field, LAYOUT_PERSONALBILLAMOUNTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.personal_bill_favorite_text_field, LAYOUT_PERSONALBILLFAVORITETEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.personal_bill_multi_choice_field, LAYOUT_PERSONALBILLMULTICHOICEFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.personal_bill_pay_hint_text, LAYOUT_PERSONALBILLPAYHINTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.personal_bill_text_field, LAYOUT_PERSONALBILLTEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.pin_entry, LAYOUT_PINENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.rebalance_receipt, LAYOUT_REBALANCERECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.lib.R.layout.verify_auth_code, LAYOUT_VERIFYAUTHCODE);
  }

  /**
   * Single-root binding. It returns null for a layout id not in the table so another mapper can
   * answer. For a known layout, the root view's tag has to be exactly the expected tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not registered gives 0 here, which skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout's root must carry a tag; a missing one is an error rather than a null
      // result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Branches exist for 32 of the 33 internal ids. LAYOUT_PAYBILLDIALOGBASE matches none and
      // falls through to the null return.
      switch(localizedLayoutId) {
        // Each branch builds a new binding on every call and passes the component through; nothing
        // is cached between calls.
        case  LAYOUT_ANNOUNCEMENT: {
          if ("layout/announcement_0".equals(tag)) {
            return new AnnouncementBindingImpl(component, view);
          }
          // Reached when a tag is present but is not the announcement tag. The message carries the
          // tag received.
          throw new IllegalArgumentException("The tag for announcement is invalid. Received: " + tag);
        }
        // The audio player layout follows the same rule: one accepted tag, and any other throws
        // IllegalArgumentException.
        case  LAYOUT_ANNOUNCEMENTAUDIOPLAYER: {
          if ("layout/announcement_audio_player_0".equals(tag)) {
            return new AnnouncementAudioPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for announcement_audio_player is invalid. Received: " + tag);
        }
        // announcement_detail has its own internal id, 3, and its own binding class, separate from
        // announcement.
        case  LAYOUT_ANNOUNCEMENTDETAIL: {
          if ("layout/announcement_detail_0".equals(tag)) {
            return new AnnouncementDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for announcement_detail is invalid. Received: " + tag);
        }
        // The business account flow uses three layouts with internal ids 4, 5 and 6, each with its
        // own tag check.
        case  LAYOUT_APPLYFORBUSINESSACCOUNT: {
          if ("layout/apply_for_business_account_0".equals(tag)) {
            return new ApplyForBusinessAccountBindingImpl(component, view);
          }
          // Thrown for a view inflated from apply_for_business_account whose tag names any other
          // layout.
          throw new IllegalArgumentException("The tag for apply_for_business_account is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLYFORBUSINESSACCOUNTCONTENT: {
          if ("layout/apply_for_business_account_content_0".equals(tag)) {
            return new ApplyForBusinessAccountContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for apply_for_business_account_content is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLYFORBUSINESSACCOUNTTHANKYOU: {
          if ("layout/apply_for_business_account_thank_you_0".equals(tag)) {
            return new ApplyForBusinessAccountThankYouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for apply_for_business_account_thank_you is invalid. Received: " + tag);
        }
        // Internal id 7. The tag check compares the whole string, so case and the _0 suffix must
        // match exactly.
        case  LAYOUT_BILLPAY2CONFIRMATION: {
          if ("layout/bill_pay_2_confirmation_0".equals(tag)) {
            return new BillPay2ConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bill_pay_2_confirmation is invalid. Received: " + tag);
        }
        // bottom_sheet_dialog_stub, id 8, follows the same tag-or-throw pattern.
        case  LAYOUT_BOTTOMSHEETDIALOGSTUB: {
          if ("layout/bottom_sheet_dialog_stub_0".equals(tag)) {
            return new BottomSheetDialogStubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_stub is invalid. Received: " + tag);
        }
        // The two P2P confirmation layouts, ids 9 and 10, are told apart by layout id first, and
        // then each checks its own tag.
        case  LAYOUT_CONFIRMP2PTRANSFER: {
          if ("layout/confirm_p2p_transfer_0".equals(tag)) {
            return new ConfirmP2pTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_p2p_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMP2PTRANSFERBOTTOMSHEET: {
          if ("layout/confirm_p2p_transfer_bottom_sheet_0".equals(tag)) {
            return new ConfirmP2pTransferBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_p2p_transfer_bottom_sheet is invalid. Received: " + tag);
        }
        // Id 11: a view from dialog_kyc_business_terms must carry that layout's tag, or the call
        // throws.
        case  LAYOUT_DIALOGKYCBUSINESSTERMS: {
          if ("layout/dialog_kyc_business_terms_0".equals(tag)) {
            return new DialogKycBusinessTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_kyc_business_terms is invalid. Received: " + tag);
        }
        // Ids 12 to 14 are the three item_ layouts, and each binds only a view tagged for that
        // layout.
        case  LAYOUT_ITEMCONFIRMPAYMENTSHEETFIELD: {
          if ("layout/item_confirm_payment_sheet_field_0".equals(tag)) {
            return new ItemConfirmPaymentSheetFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_confirm_payment_sheet_field is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTY: {
          if ("layout/item_empty_0".equals(tag)) {
            return new ItemEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
        }
        // item_loading, id 14, yields ItemLoadingBindingImpl for its own tag only.
        case  LAYOUT_ITEMLOADING: {
          if ("layout/item_loading_0".equals(tag)) {
            return new ItemLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
        }
        // Id 15. A view carrying a tag from another layout, such as login's, still throws here,
        // since the layout id decides the branch.
        case  LAYOUT_LOCKSCREEN: {
          if ("layout/lock_screen_0".equals(tag)) {
            return new LockScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lock_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGIN: {
          if ("layout/login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
        }
        // The pay_bill_ layouts, ids 17 to 25, each check their own tag; id 20 is not among these
        // branches.
        case  LAYOUT_PAYBILLADDFAVORITE: {
          if ("layout/pay_bill_add_favorite_0".equals(tag)) {
            return new PayBillAddFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_bill_add_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYBILLBALANCE: {
          if ("layout/pay_bill_balance_0".equals(tag)) {
            return new PayBillBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_bill_balance is invalid. Received: " + tag);
        }
        // pay_bill_dialog, id 19, is bound from one root, unlike pay_bill_dialog_base.
        case  LAYOUT_PAYBILLDIALOG: {
          if ("layout/pay_bill_dialog_0".equals(tag)) {
            return new PayBillDialogBindingImpl(component, view);
          }
          // A pay_bill_dialog view tagged as its header, for example, fails here instead of
          // binding the wrong class.
          throw new IllegalArgumentException("The tag for pay_bill_dialog is invalid. Received: " + tag);
        }
        // Id 21 comes straight after 19 because id 20 is handled only by the multi-root method.
        case  LAYOUT_PAYBILLDIALOGHEADER: {
          if ("layout/pay_bill_dialog_header_0".equals(tag)) {
            return new PayBillDialogHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_bill_dialog_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYBILLINVOICEDIALOG: {
          if ("layout/pay_bill_invoice_dialog_0".equals(tag)) {
            return new PayBillInvoiceDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_bill_invoice_dialog is invalid. Received: " + tag);
        }
        // The three select_favorite layouts, ids 23 to 25, differ only in tag and binding class.
        case  LAYOUT_PAYBILLSELECTFAVORITE: {
          if ("layout/pay_bill_select_favorite_0".equals(tag)) {
            return new PayBillSelectFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_bill_select_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYBILLSELECTFAVORITEADDCTA: {
          if ("layout/pay_bill_select_favorite_add_cta_0".equals(tag)) {
            return new PayBillSelectFavoriteAddCtaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_bill_select_favorite_add_cta is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYBILLSELECTFAVORITEITEM: {
          if ("layout/pay_bill_select_favorite_item_0".equals(tag)) {
            return new PayBillSelectFavoriteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_bill_select_favorite_item is invalid. Received: " + tag);
        }
        // Id 32 is matched here among the personal_bill branches; the order of the switch has no
        // effect on which branch runs.
        case  LAYOUT_PERSONALBILLAMOUNTFIELD: {
          if ("layout/personal_bill_amount_field_0".equals(tag)) {
            return new PersonalBillAmountFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_bill_amount_field is invalid. Received: " + tag);
        }
        // personal_bill_favorite_text_field, id 26, and personal_bill_text_field, id 28, are
        // separate layouts with separate tags.
        case  LAYOUT_PERSONALBILLFAVORITETEXTFIELD: {
          if ("layout/personal_bill_favorite_text_field_0".equals(tag)) {
            return new PersonalBillFavoriteTextFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_bill_favorite_text_field is invalid. Received: " + tag);
        }
        // Id 33, the second late-numbered layout, is checked like the others.
        case  LAYOUT_PERSONALBILLMULTICHOICEFIELD: {
          if ("layout/personal_bill_multi_choice_field_0".equals(tag)) {
            return new PersonalBillMultiChoiceFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_bill_multi_choice_field is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALBILLPAYHINTTEXT: {
          if ("layout/personal_bill_pay_hint_text_0".equals(tag)) {
            return new PersonalBillPayHintTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_bill_pay_hint_text is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALBILLTEXTFIELD: {
          if ("layout/personal_bill_text_field_0".equals(tag)) {
            return new PersonalBillTextFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_bill_text_field is invalid. Received: " + tag);
        }
        // pin_entry, id 29: the binding is built only when the tag matches.
        case  LAYOUT_PINENTRY: {
          if ("layout/pin_entry_0".equals(tag)) {
            return new PinEntryBindingImpl(component, view);
          }
          // Thrown with the received tag in the message, and no binding is created.
          throw new IllegalArgumentException("The tag for pin_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_REBALANCERECEIPT: {
          if ("layout/rebalance_receipt_0".equals(tag)) {
            return new RebalanceReceiptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rebalance_receipt is invalid. Received: " + tag);
        }
        // The last branch, id 31. A known id without a branch leaves the switch and reaches the
        // null return.
        case  LAYOUT_VERIFYAUTHCODE: {
          if ("layout/verify_auth_code_0".equals(tag)) {
            return new VerifyAuthCodeBindingImpl(component, view);
          }
          // As in every branch, the error names the layout and shows the tag actually found.
          throw new IllegalArgumentException("The tag for verify_auth_code is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id not in the table and for pay_bill_dialog_base, leaving the caller
    // to try other mappers.
    return null;
  }

  /**
   * Multi-root binding, for a layout whose root is several views. Only pay_bill_dialog_base is
   * handled, and the tag is read from the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Any other known layout id matches no branch and returns null here.
      switch(localizedLayoutId) {
        case  LAYOUT_PAYBILLDIALOGBASE: {
          if("layout/pay_bill_dialog_base_0".equals(tag)) {
            return new PayBillDialogBaseBindingImpl(component, views);
          }
          // A first view tagged otherwise throws, naming the tag received.
          throw new IllegalArgumentException("The tag for pay_bill_dialog_base is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Turns a tag such as layout/login_0 back into the layout id of login. A null or unknown tag
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps an unknown tag from throwing when the Integer is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the name stored for localId in InnerBrLookup, or null for an id not listed, as
    // SparseArray.get does for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // One dependency is listed: the mapper from androidx.databinding.library.baseAdapters, which
    // the data binding library consults alongside this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from the ids in BR to their stored names, loaded once when the class is first used.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the 22 names put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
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
      sKeys.put(BR.loadingSpinnerAdapter, "loadingSpinnerAdapter");
      // Entries are in sorted name order with _all first, and each name appears once.
      sKeys.put(BR.model, "model");
      sKeys.put(BR.onRetake, "onRetake");
      sKeys.put(BR.pinEntry, "pinEntry");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.totalAmountLabelText, "totalAmountLabelText");
      sKeys.put(BR.viewmodel, "viewmodel");
      sKeys.put(BR.vm, "vm");
      sKeys.put(BR.voiceMessageUri, "voiceMessageUri");
    }
  }

  /**
   * Tag-to-layout-id table used by getLayoutId. Its keys are the same tags the getDataBinder
   * branches compare against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 33 entries put below, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Every tag ends in _0, the only tag form the binding branches accept.
      sKeys.put("layout/announcement_0", com.tellenix.lib.R.layout.announcement);
      sKeys.put("layout/announcement_audio_player_0", com.tellenix.lib.R.layout.announcement_audio_player);
      sKeys.put("layout/announcement_detail_0", com.tellenix.lib.R.layout.announcement_detail);
      sKeys.put("layout/apply_for_business_account_0", com.tellenix.lib.R.layout.apply_for_business_account);
      sKeys.put("layout/apply_for_business_account_content_0", com.tellenix.lib.R.layout.apply_for_business_account_content);
      sKeys.put("layout/apply_for_business_account_thank_you_0", com.tellenix.lib.R.layout.apply_for_business_account_thank_you);
      sKeys.put("layout/bill_pay_2_confirmation_0", com.tellenix.lib.R.layout.bill_pay_2_confirmation);
      sKeys.put("layout/bottom_sheet_dialog_stub_0", com.tellenix.lib.R.layout.bottom_sheet_dialog_stub);
      sKeys.put("layout/confirm_p2p_transfer_0", com.tellenix.lib.R.layout.confirm_p2p_transfer);
      sKeys.put("layout/confirm_p2p_transfer_bottom_sheet_0", com.tellenix.lib.R.layout.confirm_p2p_transfer_bottom_sheet);
      sKeys.put("layout/dialog_kyc_business_terms_0", com.tellenix.lib.R.layout.dialog_kyc_business_terms);
      sKeys.put("layout/item_confirm_payment_sheet_field_0", com.tellenix.lib.R.layout.item_confirm_payment_sheet_field);
      sKeys.put("layout/item_empty_0", com.tellenix.lib.R.layout.item_empty);
      sKeys.put("layout/item_loading_0", com.tellenix.lib.R.layout.item_loading);
      sKeys.put("layout/lock_screen_0", com.tellenix.lib.R.layout.lock_screen);
      sKeys.put("layout/login_0", com.tellenix.lib.R.layout.login);
      sKeys.put("layout/pay_bill_add_favorite_0", com.tellenix.lib.R.layout.pay_bill_add_favorite);
      sKeys.put("layout/pay_bill_balance_0", com.tellenix.lib.R.layout.pay_bill_balance);
      sKeys.put("layout/pay_bill_dialog_0", com.tellenix.lib.R.layout.pay_bill_dialog);
      // pay_bill_dialog_base has a tag entry like the rest, even though only the multi-root
      // getDataBinder builds its binding.
      sKeys.put("layout/pay_bill_dialog_base_0", com.tellenix.lib.R.layout.pay_bill_dialog_base);
      sKeys.put("layout/pay_bill_dialog_header_0", com.tellenix.lib.R.layout.pay_bill_dialog_header);
      sKeys.put("layout/pay_bill_invoice_dialog_0", com.tellenix.lib.R.layout.pay_bill_invoice_dialog);
      sKeys.put("layout/pay_bill_select_favorite_0", com.tellenix.lib.R.layout.pay_bill_select_favorite);
      sKeys.put("layout/pay_bill_select_favorite_add_cta_0", com.tellenix.lib.R.layout.pay_bill_select_favorite_add_cta);
      sKeys.put("layout/pay_bill_select_favorite_item_0", com.tellenix.lib.R.layout.pay_bill_select_favorite_item);
      sKeys.put("layout/personal_bill_amount_field_0", com.tellenix.lib.R.layout.personal_bill_amount_field);
      sKeys.put("layout/personal_bill_favorite_text_field_0", com.tellenix.lib.R.layout.personal_bill_favorite_text_field);
      sKeys.put("layout/personal_bill_multi_choice_field_0", com.tellenix.lib.R.layout.personal_bill_multi_choice_field);
      sKeys.put("layout/personal_bill_pay_hint_text_0", com.tellenix.lib.R.layout.personal_bill_pay_hint_text);
      sKeys.put("layout/personal_bill_text_field_0", com.tellenix.lib.R.layout.personal_bill_text_field);
      sKeys.put("layout/pin_entry_0", com.tellenix.lib.R.layout.pin_entry);
      sKeys.put("layout/rebalance_receipt_0", com.tellenix.lib.R.layout.rebalance_receipt);
      // Last of the 33 entries. A tag absent from this table makes getLayoutId return 0 for it.
      sKeys.put("layout/verify_auth_code_0", com.tellenix.lib.R.layout.verify_auth_code);
    }
  }
}
