/*
 * Builds the data-binding object for an inflated layout and also translates between tags, layout
 * values and property names. getDataBinder first turns the incoming R.layout value into a small
 * local constant through layoutIds. It then switches on that constant, checks the root view's tag
 * against one exact "layout/<name>_0" string and constructs the binding class paired with that
 * layout. An unknown layout yields null, while a known layout with a missing or different tag
 * throws. getLayoutId runs the other way, from tag string back to the R.layout value through
 * InnerLayoutIdLookup, and convertBrIdToString turns small integer ids into property names through
 * InnerBrLookup. Adding or renaming a layout means editing four places together: its constant, its
 * layoutIds put, its switch case and its InnerLayoutIdLookup key.
 */
package com.zalrelin.messenger;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.ViewPagerToolbarBinding;
import app.binding.EnterProviderPhoneNumberBinding;
import app.binding.FragmentLoadingBinding;
import app.binding.NewTeamThreadBinding;
import app.binding.ItemMemberBinding;
import app.binding.FragmentPlansBinding;
import app.binding.ProviderPatientChooserFragmentBinding;
import app.binding.FragmentViewPagerBinding;
import app.binding.FragmentConfirmPhoneNumberBinding;
import app.binding.FragmentConnectConfirmationBinding;
import app.binding.FragmentTwoFaBinding;
import app.binding.FragmentTwoFaHelpBinding;
import app.binding.FirstEverBinding;
import app.binding.FragmentSetupProfilePatientBinding;
import app.binding.CreateAccountPatientBinding;
import app.binding.LastPatientNuxBinding;
import app.binding.FragmentNoProvidersBinding;
import app.binding.FragmentNoProviderConfirmationBinding;
import app.binding.NuxPhoneNumberBinding;
import app.binding.ResendCodeSheetBinding;
import app.binding.FragmentSubscriptionBinding;
import app.binding.FragmentPlanFeaturesBinding;
import app.binding.ConfirmationBinding;
import app.binding.ConversationHeaderBinding;
import app.binding.ComposeContainerBinding3;
import app.binding.CallControlsBinding;
import app.binding.BottomNavBinding2;
import app.binding.MainActivityBinding;
import app.binding.SearchContactsBinding;
import app.binding.VideoCallBinding;
import app.binding.AudioPlayerBinding4;
import app.binding.CardTextBinding;
import app.binding.VisitItemBinding;
import app.binding.SwitchRowBinding3;
import app.binding.RobotoTextBinding4;
import app.binding.CarePlanInstructionBinding;
import app.binding.CarePlanTreatmentBinding2;
import app.binding.AudioAttachmentMessageBinding;
import app.binding.CancelableTextBinding;
import app.binding.AvatarCancelBinding;
import app.binding.PhotoCropBinding;
import app.binding.CardPaymentBinding;
import app.binding.ComposeViewBinding;
import app.binding.CancelTextBinding;
import app.binding.FrameImageBinding;
import app.binding.ImageActionBindingImpl;
import app.binding.ConversationActionsBinding;
import app.binding.ContactInfoBinding3;
import app.binding.TitleSubtitleBinding;
import app.binding.ComposeContainerBinding;
import app.binding.VideoPreviewBinding;
import app.binding.SheetBinding;
import app.binding.ContactFormBinding;
import app.binding.ContactInfoBinding;
import app.binding.ScrollMessageBinding;
import app.binding.JoinButtonBinding;
import app.binding.FingerprintDialogBinding;
import app.binding.FingerprintBinding;
import app.binding.SignInBinding;
import app.binding.VerifyCodeBinding2;
import app.binding.ToolbarFormBinding;
import app.binding.ContentLayoutBinding;
import app.binding.EditFieldBinding;
import app.binding.SearchBarBinding2;
import app.binding.AudioAttachmentContainerBinding;
import app.binding.ChannelListBinding;
import app.binding.TextGridBinding;
import app.binding.CameraBinding;
import app.binding.CarePlanBinding;
import app.binding.VerifyCodeBinding;
import app.binding.PaymentStatusBinding;
import app.binding.ProviderSelectBinding;
import app.binding.EditTextToolbarBinding;
import app.binding.InsetHeaderBinding;
import app.binding.ComposerFooterBinding;
import app.binding.ComposerInputBinding;
import app.binding.ComposerItemBinding;
import app.binding.ComposerBarBinding;
import app.binding.ComposerBinding6;
import app.binding.ContactDetailBinding2;
import app.binding.ContactDetailBinding3;
import app.binding.ListBinding;
import app.binding.ContactsListBindingImpl;
import app.binding.MessagesBinding;
import app.binding.SearchBinding;
import app.binding.EditTextAltToolbarBinding;
import app.binding.ComposeFormBinding;
import app.binding.ToolbarProgressBinding;
import app.binding.OnboardingChoiceBinding;
import app.binding.CardEntryBinding;
import app.binding.ProgressIndicatorBinding;
import app.binding.TwoLabelProgressBinding;
import app.binding.ClinicEditBinding;
import app.binding.ChannelSettingsBinding;
import app.binding.ContactBinding;
import app.binding.SearchBarBinding5;
import app.binding.ClinicEditBinding2;
import app.binding.BottomBarBinding;
import app.binding.OrganizationEmailTipsBinding;
import app.binding.BiometricLoginBinding;
import app.binding.NotificationPermissionBinding;
import app.binding.MobileNumberBinding;
import app.binding.PhoneNumberBinding;
import app.binding.SpruceLinkBinding;
import app.binding.ListPageBinding;
import app.binding.ToolbarRecyclerBinding2;
import app.binding.EntityProfileBinding2;
import app.binding.EntityProfileBinding3;
import app.binding.ListSearchBinding;
import app.binding.ProfileEditBinding;
import app.binding.PhotoBinding;
import app.binding.MotionHeaderRecyclerBinding;
import app.binding.LabeledTextBinding;
import app.binding.AssociateInviteConfirmationBinding;
import app.binding.PhotoItemBinding;
import app.binding.ThreadListBinding;
import app.binding.ThreadListBinding2;
import app.binding.InsetGuidelinesBinding;
import app.binding.SupportFragmentBinding;
import app.binding.MotionFormBinding;
import app.binding.ListPickerBinding2;
import app.binding.LoginOptionsBinding;
import app.binding.ListScreenBinding3;
import app.binding.MessageListBinding;
import app.binding.TitleEditNextBinding;
import app.binding.ToolbarEditBinding;
import app.binding.MediumTextBinding;
import app.binding.RalriRoBinding2;
import app.binding.PagerScreenBinding;
import app.binding.InviteBoxBinding;
import app.binding.MotionHeaderBinding;
import app.binding.ListScreenBinding;
import app.binding.RadioGroupBinding;
import app.binding.ToolbarEditTextBinding;
import app.binding.ProgressListBinding2;
import app.binding.SettingsBinding;
import app.binding.SettingsBinding2;
import app.binding.ProgressFrameBinding;
import app.binding.LightningListBinding;
import app.binding.SingleFrameBinding;
import app.binding.SubtitleNextBinding;
import app.binding.ClinicChoiceBinding;
import app.binding.WebViewLayoutBinding;
import app.binding.CallCodeFormBinding;
import app.binding.EmailVerifyBinding;
import app.binding.ComposerBinding7;
import app.binding.SearchToolbarBinding;
import app.binding.SettingsItemBinding;
import app.binding.PersonalInfoBinding;
import app.binding.NameEntryBinding;
import app.binding.SearchFragmentBinding;
import app.binding.ProgressRecyclerBinding3;
import app.binding.InviteFormBinding;
import app.binding.SubmissionConfirmationBinding2;
import app.binding.ThreadDetailBinding;
import app.binding.ConversationListBinding;
import app.binding.MessageComposerBinding;
import app.binding.PoolListBinding;
import app.binding.ViewPagerProgressBinding;
import app.binding.RecyclerToolbarBinding;
import app.binding.ScrollContentBinding;
import app.binding.ProfileHeaderBinding;
import app.binding.FrameBinding2;
import app.binding.VisitSectionBinding;
import app.binding.PhotoViewBinding2;
import app.binding.RecyclerViewBinding;
import app.binding.ToolbarRecyclerBinding;
import app.binding.ProgressContainerBinding;
import app.binding.AudioPlayerBinding2;
import app.binding.WebViewBinding;
import app.binding.WebViewBinding2;
import app.binding.LoginHelpBinding;
import app.binding.ComposeViewBinding2;
import app.binding.ConfirmationScreenBinding;
import app.binding.VisitBinding2;
import app.binding.AnimationBinding;
import app.binding.ContactDetailBinding4;
import app.binding.ButtonRowBinding;
import app.binding.TimeTextBinding;
import app.binding.BannerBinding;
import app.binding.LineTextBinding;
import app.binding.MediumTextBinding2;
import app.binding.DetailsBinding;
import app.binding.AudioPlayerBinding3;
import app.binding.AudioItemBinding;
import app.binding.MicTextBinding;
import app.binding.SubtitleBinding;
import app.binding.TextBindingImpl;
import app.binding.ActionCardBinding;
import app.binding.SingleTextBinding9;
import app.binding.ListItemBinding2;
import app.binding.ContentGroupBinding;
import app.binding.TextBinding2;
import app.binding.CheckedTextBinding2;
import app.binding.CheckedTextBinding3;
import app.binding.InfoRowBinding;
import app.binding.ConversationHeaderBinding2;
import app.binding.AvatarBinding;
import app.binding.SimpleTextBinding3;
import app.binding.IconActionBinding;
import app.binding.ChipItemBindingImpl;
import app.binding.EditFieldsBinding;
import app.binding.ToggleGroupBinding2;
import app.binding.TitleTextBinding5;
import app.binding.CheckboxItemBinding;
import app.binding.SearchBarBinding;
import app.binding.SwitchRowBinding2;
import app.binding.SearchFieldBinding2;
import app.binding.AvatarProgressBinding;
import app.binding.TextInputBinding;
import app.binding.SingleViewBinding;
import app.binding.FontTextBinding2;
import app.binding.EventDetailBinding;
import app.binding.ChipDragBindingImpl;
import app.binding.GenderFormBinding;
import app.binding.SectionLabelBinding;
import app.binding.SimpleTextBinding4;
import app.binding.BottomLineBinding;
import app.binding.ThreadItemBinding;
import app.binding.EnterOptionBinding;
import app.binding.ProgressBarBinding;
import app.binding.SingleTextBinding4;
import app.binding.SearchBarBinding4;
import app.binding.ArrowItemBinding;
import app.binding.TextLabelBinding2;
import app.binding.EventItemBinding;
import app.binding.CardBindingImpl;
import app.binding.LongPressItemBinding2;
import app.binding.LongPressItemBinding3;
import app.binding.AvatarBinding2;
import app.binding.MessageChipBinding;
import app.binding.MessageBubbleBinding;
import app.binding.ChatBubbleBinding;
import app.binding.MessageBubbleBinding2;
import app.binding.MessageBubbleBinding3;
import app.binding.ShapeImageBinding;
import app.binding.SimpleTextBindingImpl;
import app.binding.EditTextBinding;
import app.binding.PushNotificationsBindingImpl;
import app.binding.MaterialButtonBindingImpl;
import app.binding.ItemPatientVisitBinding;
import app.binding.MaoniBannerBinding;
import app.binding.ContactDetailsBinding;
import app.binding.ContactRowBinding;
import app.binding.LinearBannerBinding;
import app.binding.ImageProfileBinding;
import app.binding.MessageBodyBinding;
import app.binding.TextRowBinding;
import app.binding.InfoTextBinding;
import app.binding.ChatHeaderBindingImpl;
import app.binding.SingleTextBinding6;
import app.binding.ButtonBindingImpl;
import app.binding.LabelBindingImpl;
import app.binding.LabelBinding5;
import app.binding.IconImageBinding;
import app.binding.ContentCardBinding;
import app.binding.SingleLabelBinding;
import app.binding.ViewBannerBinding;
import app.binding.ChipGroupBinding2;
import app.binding.LabelBinding2;
import app.binding.SearchBarBinding3;
import app.binding.NotificationPromptBinding;
import app.binding.SimpleLabelBindingImpl;
import app.binding.TextOnlyBinding2;
import app.binding.ChipGroupBinding5;
import app.binding.TextBindingImpl2;
import app.binding.TextValueBinding4;
import app.binding.TitleTextBinding4;
import app.binding.SingleTextBinding;
import app.binding.SummaryTextBinding;
import app.binding.IconTextBinding;
import app.binding.CtaTextBinding;
import app.binding.IconTextBinding2;
import app.binding.TextBubbleBinding;
import app.binding.LabelIconTextBinding;
import app.binding.IconTextBinding3;
import app.binding.ThreadItemBinding4;
import app.binding.ConstraintRowBinding2;
import app.binding.ProfileHeaderBindingImpl;
import app.binding.TranscriptionBinding;
import app.binding.ListItemBinding;
import app.binding.CardItemBinding;
import app.binding.TitleTextBinding;
import app.binding.FontTextBinding;
import app.binding.TitleSubtitleBinding2;
import app.binding.BoldLabelBinding;
import app.binding.MediaItemBinding;
import app.binding.MaterialButtonBinding2;
import app.binding.CheckBoxItemBindingImpl;
import app.binding.VideoItemBinding;
import app.binding.MaterialCardBinding;
import app.binding.ChildContainerBindingImpl;
import app.binding.TextLabelBinding3;
import app.binding.LabelTextBinding2;
import app.binding.SimpleTextBinding;
import app.binding.ThreadItemBinding2;
import app.binding.ItemTextBinding;
import app.binding.GridBinding;
import app.binding.ChipBinding3;
import app.binding.ChipBinding5;
import app.binding.SectionBinding;
import app.binding.RadioButtonBinding;
import app.binding.LabelBinding4;
import app.binding.WhatsNewBindingImpl;
import app.binding.ComposerButtonBinding;
import app.binding.FrameTextBinding;
import app.binding.CaptionTextBinding2;
import app.binding.RobotoTextBinding;
import app.binding.SingleTextBinding2;
import app.binding.SwitchSettingBinding;
import app.binding.ChipBinding2;
import app.binding.SingleChipBinding;
import app.binding.ToolbarBinding2;
import app.binding.ToolbarBinding3;
import app.binding.ToolbarBinding5;
import app.binding.ToolbarBindingImpl;
import app.binding.ToolbarBindingImpl2;
import app.binding.SingleTextBinding7;
import app.binding.UserEducationItemBinding;
import app.binding.ViewListElementBinding2;
import app.binding.ViewsBinding;
import app.binding.SwipeDeleteBinding;
import app.binding.QuestionBinding;
import app.binding.TwoTextBinding2;
import app.binding.RobotoTextBinding2;
import app.binding.ScrollViewBinding;
import app.binding.AspectImageBinding;
import app.binding.QuestionBinding2;
import app.binding.SettingsRowBindingImpl;
import app.binding.SpinnerBindingImpl;
import app.binding.RadioInfoBinding;
import app.binding.EditTextBinding2;
import app.binding.VisitMultichoiceOtherParentBinding2;
import app.binding.RowTextBinding;
import app.binding.TwoTextBinding;
import app.binding.ToolbarVisitBinding;
import app.binding.SingleTextBinding3;
import app.binding.QuestionFormBinding;
import app.binding.VisitStatusBinding;
import app.binding.RobotoTextBinding3;
import app.binding.PathwayBinding;
import app.binding.AttachmentViewHolder;
import app.binding.SentButtonBinding;
import app.binding.ImageAttachmentBinding2;
import app.binding.VideoAttachmentBinding;
import app.binding.BannerButtonBinding;

/**
 * Extends the androidx DataBinderMapper. Every table in the class is static and is filled by a
 * static initializer, so an instance carries no state of its own and all instances answer the same
 * way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids are the values the switch in getDataBinder branches on. Each one must be unique and
   * greater than zero, because layoutIds.get returns 0 for a key it does not hold and
   * getDataBinder treats anything not above 0 as a layout it does not know. A constant of 0 would
   * make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYCAROUSEL = 1;
  private static final int LAYOUT_ACTIVITYCONVERSATION = 2;
  private static final int LAYOUT_ACTIVITYFRAMECALLBAR = 3;
  private static final int LAYOUT_ACTIVITYINCOMINGVIDEOCALL = 4;
  private static final int LAYOUT_ACTIVITYPATIENTMAIN = 5;
  private static final int LAYOUT_ACTIVITYPROVIDERMAIN = 6;
  private static final int LAYOUT_ACTIVITYSEARCH = 7;
  private static final int LAYOUT_ACTIVITYVIDEOCALLNEW = 8;
  /**
   * Value 9 is audio_attachment, which is separate from item_audio_attachment at 162 and
   * compose_attachment_audio at 16. The three are distinct layouts with distinct tags and binding
   * classes.
   */
  private static final int LAYOUT_AUDIOATTACHMENT = 9;
  private static final int LAYOUT_BOTTOMSHEETITEMGRID = 10;
  private static final int LAYOUT_BOTTOMSHEETITEMLIST = 11;
  private static final int LAYOUT_BOTTOMSHEETSCHEDULEMESSAGE = 12;
  private static final int LAYOUT_CAREPLANINSTRUCTIONBULLET = 13;
  private static final int LAYOUT_CAREPLANINSTRUCTIONS = 14;
  private static final int LAYOUT_CAREPLANTREATMENT = 15;
  /**
   * Values 16 to 19 are the compose_attachment_* layouts. The composer_attachment_* layouts at 22
   * to 24 differ by one letter, and each spelling needs its own tag string.
   */
  private static final int LAYOUT_COMPOSEATTACHMENTAUDIO = 16;
  private static final int LAYOUT_COMPOSEATTACHMENTBANNERBUTTON = 17;
  private static final int LAYOUT_COMPOSEATTACHMENTPHOTO = 18;
  private static final int LAYOUT_COMPOSEATTACHMENTVIDEO = 19;
  private static final int LAYOUT_COMPOSECHECKOUTPLAN = 20;
  private static final int LAYOUT_COMPOSEVIEW = 21;
  /**
   * The composer_attachment_* group, 22 to 24, sits apart from the compose_attachment_* group
   * above; the shared root of the names has no effect on matching.
   */
  private static final int LAYOUT_COMPOSERATTACHMENTGENERIC = 22;
  private static final int LAYOUT_COMPOSERATTACHMENTIMAGE = 23;
  private static final int LAYOUT_COMPOSERATTACHMENTVIDEO = 24;
  private static final int LAYOUT_CONTACTDETAILHEADER = 25;
  private static final int LAYOUT_CONTACTDETAILSEMAIL = 26;
  private static final int LAYOUT_CONTACTDETAILSPHONE = 27;
  private static final int LAYOUT_CONTENTAUDIOCALLOVERLAYPOPUP = 28;
  private static final int LAYOUT_CONTENTCONVERSATIONOVERLAYPOPUP = 29;
  private static final int LAYOUT_DIALOGDELIVERY = 30;
  private static final int LAYOUT_EDITCONTACTDETAILSEMAIL = 31;
  private static final int LAYOUT_EDITCONTACTDETAILSPHONE = 32;
  private static final int LAYOUT_EMPTYVIEWFRAGMENTMESSAGES = 33;
  private static final int LAYOUT_ENTITYPROFILEHEADER = 34;
  private static final int LAYOUT_FINGERPRINTDIALOGCONTAINER = 35;
  private static final int LAYOUT_FINGERPRINTDIALOGCONTENT = 36;
  /**
   * The fragment_* constants begin here. The values 1 to 49 follow alphabetical order of the
   * layout names, but nothing relies on that order: the switch matches by value.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTLOGIN = 37;
  private static final int LAYOUT_FRAGMENTACCOUNTTWOFA = 38;
  private static final int LAYOUT_FRAGMENTADDNUMBER = 39;
  private static final int LAYOUT_FRAGMENTAGREEMENTS = 40;
  private static final int LAYOUT_FRAGMENTAREACODE = 41;
  private static final int LAYOUT_FRAGMENTAREACODENEW = 42;
  private static final int LAYOUT_FRAGMENTAUDIOPLAYER = 43;
  private static final int LAYOUT_FRAGMENTAUTORESPONDERS = 44;
  private static final int LAYOUT_FRAGMENTBOTTOMSHEET = 45;
  private static final int LAYOUT_FRAGMENTCAMERA = 46;
  private static final int LAYOUT_FRAGMENTCAREPLAN = 47;
  private static final int LAYOUT_FRAGMENTCHECKVERIFICATIONCODE = 48;
  /**
   * 49 is the last value of the first contiguous run; the run resumes at 50 with
   * LAYOUT_FRAGMENTCHOOSEACCOUNTTYPE after the 901 block below.
   */
  private static final int LAYOUT_FRAGMENTCHECKOUT = 49;
  /**
   * LAYOUT_FRAGMENTLOADING through LAYOUT_PROVIDERPATIENTCHOOSERFRAGMENT use a separate block, 901
   * to 919. The switch matches by value, so the gap after the 1 to 325 run costs nothing as long
   * as no value repeats.
   */
  private static final int LAYOUT_FRAGMENTLOADING = 901;
  /**
   * 961 and 962 sit apart from the 901 block and are declared before 902. This shows that
   * declaration order carries no meaning; only uniqueness does.
   */
  private static final int LAYOUT_NEWTEAMTHREAD = 961;
  private static final int LAYOUT_ITEMMEMBER = 962;
  private static final int LAYOUT_FRAGMENTPLANS = 902;
  private static final int LAYOUT_FRAGMENTSUBSCRIPTION = 903;
  private static final int LAYOUT_FRAGMENTPLANFEATURES = 904;
  private static final int LAYOUT_FRAGMENTCONFIRMATION = 905;
  private static final int LAYOUT_FRAGMENTVIEWPAGER = 906;
  private static final int LAYOUT_FRAGMENTCONFIRMPHONENUMBER = 907;
  private static final int LAYOUT_FRAGMENTCONNECTCONFIRMATION = 908;
  private static final int LAYOUT_FRAGMENTTWOFA = 909;
  private static final int LAYOUT_FRAGMENTTWOFAHELP = 910;
  private static final int LAYOUT_FIRSTEVER = 911;
  /**
   * 912 is fragment_setup_profile_patient. fragment_setup_patient_profile, with the same words in
   * a different order, is a separate layout at 127 with its own binding.
   */
  private static final int LAYOUT_FRAGMENTSETUPPROFILEPATIENT = 912;
  private static final int LAYOUT_CREATEACCOUNTPATIENT = 913;
  private static final int LAYOUT_LASTPATIENTNUX = 914;
  private static final int LAYOUT_FRAGMENTNOPROVIDERS = 915;
  /**
   * 916 belongs to fragment_no_provider_confirmation, with a singular "provider".
   * fragment_no_providers_confirmation is a different layout at 105 with a different binding
   * class, so the two entries must stay separate.
   */
  private static final int LAYOUT_FRAGMENTNOPROVIDERCONFIRMATION = 916;
  private static final int LAYOUT_NUXPHONENUMBER = 917;
  private static final int LAYOUT_RESENDCODESHEET = 918;
  private static final int LAYOUT_PROVIDERPATIENTCHOOSERFRAGMENT = 919;
  /**
   * Numbering resumes at 50, directly after the 49 used by LAYOUT_FRAGMENTCHECKOUT, and runs
   * without gaps up to 319.
   */
  private static final int LAYOUT_FRAGMENTCHOOSEACCOUNTTYPE = 50;
  private static final int LAYOUT_FRAGMENTCHOOSEEMAIL = 51;
  private static final int LAYOUT_FRAGMENTCLINIC = 52;
  private static final int LAYOUT_FRAGMENTCOMPOSER = 53;
  private static final int LAYOUT_FRAGMENTCOMPOSERSTANDALONEAUTOREPLY = 54;
  private static final int LAYOUT_FRAGMENTCOMPOSERSTANDALONEAUTORESPONDER = 55;
  private static final int LAYOUT_FRAGMENTCOMPOSERSTANDALONEEDITSCHEDULEDMESSAGE = 56;
  private static final int LAYOUT_FRAGMENTCOMPOSERSTANDALONESAVEDMESSAGE = 57;
  private static final int LAYOUT_FRAGMENTCONTACTDETAIL = 58;
  private static final int LAYOUT_FRAGMENTCONTACTDETAILEND = 59;
  private static final int LAYOUT_FRAGMENTCONTACTGROUPSPICKER = 60;
  private static final int LAYOUT_FRAGMENTCONTACTSLIST = 61;
  private static final int LAYOUT_FRAGMENTCONVERSATION = 62;
  private static final int LAYOUT_FRAGMENTCONVERSATIONADDTAGS = 63;
  private static final int LAYOUT_FRAGMENTCREATEDOMAIN = 64;
  private static final int LAYOUT_FRAGMENTCREATENEWCONVERSATION = 65;
  private static final int LAYOUT_FRAGMENTCREATENEWLIST = 66;
  private static final int LAYOUT_FRAGMENTCREATENEWORJOINEXISTINGORG = 67;
  private static final int LAYOUT_FRAGMENTCREDITCARD = 68;
  private static final int LAYOUT_FRAGMENTDETECTINVITE = 69;
  private static final int LAYOUT_FRAGMENTDOWNLOAD = 70;
  private static final int LAYOUT_FRAGMENTEDITADDRESS = 71;
  private static final int LAYOUT_FRAGMENTEDITAUTORESPONDERS = 72;
  private static final int LAYOUT_FRAGMENTEDITCONTACTDETAILS = 73;
  private static final int LAYOUT_FRAGMENTEDITCUSTOMFIELD = 74;
  private static final int LAYOUT_FRAGMENTEDITSECTION = 75;
  private static final int LAYOUT_FRAGMENTEDITTEXTEXPANDED = 76;
  private static final int LAYOUT_FRAGMENTEMAILSETUPSUMMARY = 77;
  private static final int LAYOUT_FRAGMENTENABLEFINGERPRINTS = 78;
  private static final int LAYOUT_FRAGMENTENABLENOTIFICATIONS = 79;
  private static final int LAYOUT_FRAGMENTENTERMOBILENUMBER = 80;
  /**
   * 81 is fragment_enter_provider_mobile_number. The similarly named
   * fragment_enter_provider_phone_number is a separate layout that received 322 further down.
   */
  private static final int LAYOUT_FRAGMENTENTERPROVIDERMOBILENUMBER = 81;
  private static final int LAYOUT_FRAGMENTENTERPROVIDERSPRUCELINK = 82;
  private static final int LAYOUT_FRAGMENTENTITYPICKER = 83;
  private static final int LAYOUT_FRAGMENTENTITYPICKERASSIGNCONVERSATION = 84;
  private static final int LAYOUT_FRAGMENTENTITYPROFILE = 85;
  private static final int LAYOUT_FRAGMENTENTITYPROFILEEND = 86;
  private static final int LAYOUT_FRAGMENTENTITYSEARCH = 87;
  private static final int LAYOUT_FRAGMENTFINDSPRUCEPROFILE = 88;
  private static final int LAYOUT_FRAGMENTFULLSCREENIMAGE = 89;
  private static final int LAYOUT_FRAGMENTGETCARE = 90;
  private static final int LAYOUT_FRAGMENTHORIZONTALPROGRESS = 91;
  private static final int LAYOUT_FRAGMENTHOWSPRUCEWORKS = 92;
  private static final int LAYOUT_FRAGMENTIMAGE = 93;
  private static final int LAYOUT_FRAGMENTINBOX = 94;
  private static final int LAYOUT_FRAGMENTINBOXPATIENT = 95;
  private static final int LAYOUT_FRAGMENTINBOXSEARCH = 96;
  private static final int LAYOUT_FRAGMENTJOINEXISTINGORGANIZATION = 97;
  private static final int LAYOUT_FRAGMENTLEADFORMNEW = 98;
  private static final int LAYOUT_FRAGMENTLISTPICKER = 99;
  private static final int LAYOUT_FRAGMENTLOCATEYOURDOCTOR = 100;
  private static final int LAYOUT_FRAGMENTMESSAGEDETAILS = 101;
  private static final int LAYOUT_FRAGMENTMESSAGES = 102;
  private static final int LAYOUT_FRAGMENTNAMEYOURCLINIC = 103;
  private static final int LAYOUT_FRAGMENTNEWFAX = 104;
  /**
   * 105 is the plural fragment_no_providers_confirmation; compare 916 above.
   */
  private static final int LAYOUT_FRAGMENTNOPROVIDERSCONFIRMATION = 105;
  private static final int LAYOUT_FRAGMENTNUMBERSTORING = 106;
  private static final int LAYOUT_FRAGMENTPAGER = 107;
  private static final int LAYOUT_FRAGMENTPATIENTCONVERSATION = 108;
  private static final int LAYOUT_FRAGMENTPATIENTSETTINGS = 109;
  private static final int LAYOUT_FRAGMENTPATIENTSTARTVISIT = 110;
  private static final int LAYOUT_FRAGMENTPAYMENTMETHOD = 111;
  private static final int LAYOUT_FRAGMENTPAYMENTREQUEST = 112;
  private static final int LAYOUT_FRAGMENTPHONECONFIGURATION = 113;
  private static final int LAYOUT_FRAGMENTPHONESETUPSUMMARY = 114;
  private static final int LAYOUT_FRAGMENTPHONETREE = 115;
  private static final int LAYOUT_FRAGMENTPROGRESSWEBVIEW = 116;
  private static final int LAYOUT_FRAGMENTPROVIDERATTACHVISIT = 117;
  private static final int LAYOUT_FRAGMENTPROVIDERLOGGEDININVITE = 118;
  private static final int LAYOUT_FRAGMENTPROVIDERNOINVITEDETECTED = 119;
  private static final int LAYOUT_FRAGMENTPROVIDERONSPRUCE = 120;
  private static final int LAYOUT_FRAGMENTPUBLICPROFILE = 121;
  private static final int LAYOUT_FRAGMENTRESENDCODESMS = 122;
  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 123;
  private static final int LAYOUT_FRAGMENTSAVEDMESSAGE = 124;
  private static final int LAYOUT_FRAGMENTSEARCHHEADER = 125;
  private static final int LAYOUT_FRAGMENTSECURITY = 126;
  /**
   * 127 is fragment_setup_patient_profile; compare 912 above.
   */
  private static final int LAYOUT_FRAGMENTSETUPPATIENTPROFILE = 127;
  private static final int LAYOUT_FRAGMENTSETUPPROVIDERPROFILE = 128;
  private static final int LAYOUT_FRAGMENTSIMPLELISTWITHTOOLBAR = 129;
  private static final int LAYOUT_FRAGMENTSIMPLELISTWITHTOOLBARANDBACKGROUND = 130;
  private static final int LAYOUT_FRAGMENTSTARTVIDEOCALL = 131;
  private static final int LAYOUT_FRAGMENTSUBMISSIONCONFIRMATION = 132;
  private static final int LAYOUT_FRAGMENTTEAMMATEPROFILE = 133;
  private static final int LAYOUT_FRAGMENTTEAMMATEPROFILEEND = 134;
  private static final int LAYOUT_FRAGMENTTEST = 135;
  private static final int LAYOUT_FRAGMENTTHREADLIST = 136;
  private static final int LAYOUT_FRAGMENTVISIT = 137;
  private static final int LAYOUT_FRAGMENTVISITAUTOCOMPLETECHOOSER = 138;
  private static final int LAYOUT_FRAGMENTVISITGENERICPOPUP = 139;
  private static final int LAYOUT_FRAGMENTVISITIMAGEPOPUP = 140;
  private static final int LAYOUT_FRAGMENTVISITMEDIADETAIL = 141;
  private static final int LAYOUT_FRAGMENTVISITOVERVIEW = 142;
  private static final int LAYOUT_FRAGMENTVISITPHOTODETAIL = 143;
  private static final int LAYOUT_FRAGMENTVISITPHOTOSCREEN = 144;
  private static final int LAYOUT_FRAGMENTVISITREVIEW = 145;
  private static final int LAYOUT_FRAGMENTVISITSSUBMITTED = 146;
  private static final int LAYOUT_FRAGMENTVOICEGREETING = 147;
  private static final int LAYOUT_FRAGMENTWEB = 148;
  private static final int LAYOUT_FRAGMENTWEBVIEW = 149;
  private static final int LAYOUT_FRAGMENTWELCOMETOSPRUCE = 150;
  private static final int LAYOUT_FRAGMENTWITHCOMPOSE = 151;
  private static final int LAYOUT_FRAGMENTYOUAREJOINING = 152;
  /**
   * LAYOUT_FRAME covers the layout named just frame. simple_frame at 284 is a different entry with
   * a different tag.
   */
  private static final int LAYOUT_FRAME = 153;
  private static final int LAYOUT_INVITEDDIALOGUE = 154;
  private static final int LAYOUT_ITEMACCOUNTSTATUS = 155;
  private static final int LAYOUT_ITEMACTIONWITHTEXT = 156;
  private static final int LAYOUT_ITEMACTIVITYEVENT = 157;
  private static final int LAYOUT_ITEMANNOUNCEMENTCARD = 158;
  private static final int LAYOUT_ITEMATREF = 159;
  private static final int LAYOUT_ITEMATTACHVISITHEADING = 160;
  private static final int LAYOUT_ITEMATTACHVISITTITLE = 161;
  private static final int LAYOUT_ITEMAUDIOATTACHMENT = 162;
  private static final int LAYOUT_ITEMAUDIOGROUPHOLDER = 163;
  private static final int LAYOUT_ITEMAUDIOMESSAGEHEADERHOLDER = 164;
  private static final int LAYOUT_ITEMAUTORESPONDER = 165;
  private static final int LAYOUT_ITEMBUTTONITEMMESSAGE = 166;
  private static final int LAYOUT_ITEMCALLEVENT = 167;
  private static final int LAYOUT_ITEMCALLEVENTDELETED = 168;
  private static final int LAYOUT_ITEMCALLEVENTGROUPRECEIVED = 169;
  private static final int LAYOUT_ITEMCALLEVENTGROUPSENT = 170;
  private static final int LAYOUT_ITEMCALLTOACTION = 171;
  private static final int LAYOUT_ITEMCHECKED = 172;
  private static final int LAYOUT_ITEMCHECKEDSEPARATED = 173;
  private static final int LAYOUT_ITEMCHOOSEDESTINATION = 174;
  private static final int LAYOUT_ITEMCLINICHEADER = 175;
  private static final int LAYOUT_ITEMCLINICIMAGE = 176;
  private static final int LAYOUT_ITEMCLINICNAME = 177;
  private static final int LAYOUT_ITEMCONTACTDETAILSIMPLE = 178;
  private static final int LAYOUT_ITEMCONTACTDETAILTAGS = 179;
  private static final int LAYOUT_ITEMCONTACTNAME = 180;
  private static final int LAYOUT_ITEMCONTACTTYPE = 181;
  private static final int LAYOUT_ITEMCONTENTLABEL = 182;
  private static final int LAYOUT_ITEMCUSTOMCHIP = 183;
  private static final int LAYOUT_ITEMCUSTOMFIELD = 184;
  private static final int LAYOUT_ITEMDIALOGDELIVERY = 185;
  private static final int LAYOUT_ITEMEDITENTITYCONTACTFIELD = 186;
  private static final int LAYOUT_ITEMEDITIMAGE = 187;
  private static final int LAYOUT_ITEMEDITTEXT = 188;
  private static final int LAYOUT_ITEMEMPTY = 189;
  private static final int LAYOUT_ITEMEMPTYVIEWDOTPHRASES = 190;
  private static final int LAYOUT_ITEMENDPOINTHOLDER = 191;
  private static final int LAYOUT_ITEMFOLDER = 192;
  private static final int LAYOUT_ITEMGENDERDETAILS = 193;
  private static final int LAYOUT_ITEMGENERICHEADER = 194;
  private static final int LAYOUT_ITEMGETCAREGREETING = 195;
  private static final int LAYOUT_ITEMGROUPEDSHAPETIMEWRAPPERGROUP = 196;
  private static final int LAYOUT_ITEMINBOXMODELGROUP = 197;
  private static final int LAYOUT_ITEMJOINCLINICCARD = 198;
  private static final int LAYOUT_ITEMLINEARPROGRESS = 199;
  private static final int LAYOUT_ITEMLINKIFYTEXT = 200;
  private static final int LAYOUT_ITEMMANAGEDCUSTOMFIELD = 201;
  private static final int LAYOUT_ITEMMESSAGEBANNER = 202;
  private static final int LAYOUT_ITEMMESSAGEDATE = 203;
  private static final int LAYOUT_ITEMMESSAGEEVENT = 204;
  private static final int LAYOUT_ITEMMESSAGEGROUPNOTE = 205;
  private static final int LAYOUT_ITEMMESSAGEGROUPRECEIVED = 206;
  private static final int LAYOUT_ITEMMESSAGEGROUPSENT = 207;
  private static final int LAYOUT_ITEMMESSAGEIMAGE = 208;
  private static final int LAYOUT_ITEMMESSAGENOTE = 209;
  private static final int LAYOUT_ITEMMESSAGERECEIVED = 210;
  private static final int LAYOUT_ITEMMESSAGESENT = 211;
  private static final int LAYOUT_ITEMMESSAGESENTOTHER = 212;
  private static final int LAYOUT_ITEMMESSAGESENTSECURE = 213;
  private static final int LAYOUT_ITEMMESSAGEVIDEO = 214;
  private static final int LAYOUT_ITEMMESSAGESFOOTER = 215;
  private static final int LAYOUT_ITEMPARTIALEDITABLE = 216;
  private static final int LAYOUT_ITEMPATIENTNOTIFICATIONDISABLEDBANNER = 217;
  private static final int LAYOUT_ITEMPATIENTVISIT = 218;
  private static final int LAYOUT_ITEMPATIENTVISITHEADER = 219;
  private static final int LAYOUT_ITEMPERSONWITHSUBTITLE = 220;
  private static final int LAYOUT_ITEMPERSONWITHSUBTITLEANDQUICKACTION = 221;
  private static final int LAYOUT_ITEMPERSONWITHSUBTITLECHECKABLE = 222;
  private static final int LAYOUT_ITEMPROGRESSCOMPOSER = 223;
  private static final int LAYOUT_ITEMQRCODE = 224;
  private static final int LAYOUT_ITEMSAVEDMESSAGE = 225;
  private static final int LAYOUT_ITEMSAVEDMESSAGECOMPOSER = 226;
  private static final int LAYOUT_ITEMSAVEDMESSAGECOMPOSERHEADER = 227;
  private static final int LAYOUT_ITEMSCHEDULEDMESSAGE = 228;
  private static final int LAYOUT_ITEMSECTIONBULLET = 229;
  private static final int LAYOUT_ITEMSECTIONBUTTON = 230;
  private static final int LAYOUT_ITEMSECTIONCONTENTMARKDOWN = 231;
  private static final int LAYOUT_ITEMSECTIONDIVIDER = 232;
  private static final int LAYOUT_ITEMSECTIONFULLWIDTHIMAGE = 233;
  private static final int LAYOUT_ITEMSECTIONGALLERYIMAGE = 234;
  private static final int LAYOUT_ITEMSECTIONITEMDIVIDER = 235;
  private static final int LAYOUT_ITEMSECTIONSPACE = 236;
  private static final int LAYOUT_ITEMSECTIONTAGS = 237;
  private static final int LAYOUT_ITEMSECTIONTITLE = 238;
  private static final int LAYOUT_ITEMSIMPLEEDITTEXT = 239;
  private static final int LAYOUT_ITEMSOFTPHONENOTIFICATIONDISABLEDBANNER = 240;
  private static final int LAYOUT_ITEMSUBSECTIONCONTENTMARKDOWN = 241;
  private static final int LAYOUT_ITEMSUBSECTIONTITLE = 242;
  private static final int LAYOUT_ITEMTAGS = 243;
  private static final int LAYOUT_ITEMTEXT = 244;
  private static final int LAYOUT_ITEMTEXTCOPYSHARE = 245;
  private static final int LAYOUT_ITEMTEXTMARKDOWN = 246;
  private static final int LAYOUT_ITEMTEXTNUMBERSELECTION = 247;
  private static final int LAYOUT_ITEMTEXTSEPARATED = 248;
  private static final int LAYOUT_ITEMTEXTWITHICON = 249;
  private static final int LAYOUT_ITEMTEXTWITHICONCTA = 250;
  private static final int LAYOUT_ITEMTEXTWITHICONSTATUS = 251;
  private static final int LAYOUT_ITEMTEXTWITHLABEL = 252;
  private static final int LAYOUT_ITEMTEXTWITHLABELICON = 253;
  private static final int LAYOUT_ITEMTEXTWITHLIVEICON = 254;
  private static final int LAYOUT_ITEMTHREAD = 255;
  private static final int LAYOUT_ITEMTIMEWRAPPERGROUP = 256;
  private static final int LAYOUT_ITEMTITLESUBTITLE = 257;
  private static final int LAYOUT_ITEMTRANSCRIPTIONSUMMARY = 258;
  private static final int LAYOUT_ITEMVIDEOCALLEVENT = 259;
  private static final int LAYOUT_ITEMVIDEOCALLEVENTLEFT = 260;
  private static final int LAYOUT_ITEMVISITCARDTITLE = 261;
  private static final int LAYOUT_ITEMVISITMEDIAQUESTIONADDANOTHERSLOT = 262;
  private static final int LAYOUT_ITEMVISITMEDIASCREENHEADER = 263;
  private static final int LAYOUT_ITEMVISITMEDIASECTIONTITLE = 264;
  private static final int LAYOUT_ITEMVISITPHOTOQUESTIONSLOT = 265;
  private static final int LAYOUT_ITEMVISITREVIEWBUTTON = 266;
  private static final int LAYOUT_ITEMVISITREVIEWCHECK = 267;
  private static final int LAYOUT_ITEMVISITREVIEWMEDIA = 268;
  private static final int LAYOUT_ITEMVISITREVIEWSECTIONGROUP = 269;
  private static final int LAYOUT_ITEMVISITREVIEWSUBTIMESGROUP = 270;
  private static final int LAYOUT_ITEMVISITSECTIONTITLE = 271;
  private static final int LAYOUT_ITEMVISITSUBSECTIONTITLE = 272;
  private static final int LAYOUT_LISTITEMFOOTER = 273;
  private static final int LAYOUT_LISTITEMTHREAD = 274;
  private static final int LAYOUT_LISTITEMTHREADFOOTER = 275;
  private static final int LAYOUT_MODELPROFILEGALLERY = 276;
  private static final int LAYOUT_OFFERINGCHIP = 277;
  private static final int LAYOUT_OFFERINGCHIPPROFILE = 278;
  private static final int LAYOUT_OVERVIEWSECTION = 279;
  private static final int LAYOUT_PAYMENTMETHODITEM = 280;
  private static final int LAYOUT_QUESTIONSUBTITLE = 281;
  private static final int LAYOUT_RELASENOTES = 282;
  private static final int LAYOUT_SECTIONBUTTON = 283;
  private static final int LAYOUT_SIMPLEFRAME = 284;
  private static final int LAYOUT_SPINNERADDRESSSTATE = 285;
  private static final int LAYOUT_SPINNERDROPDOWN = 286;
  private static final int LAYOUT_SPINNERITEM = 287;
  private static final int LAYOUT_SWITCHWITHSUBTITLE = 288;
  private static final int LAYOUT_TAGCHIP = 289;
  private static final int LAYOUT_TOCONTACTCHIP = 290;
  private static final int LAYOUT_TOOLBARDARK = 291;
  private static final int LAYOUT_TOOLBARDEFAULT = 292;
  private static final int LAYOUT_TOOLBARLIGHT = 293;
  private static final int LAYOUT_TOOLBARLIGHTNING = 294;
  private static final int LAYOUT_TOOLBARPATHWAY = 295;
  private static final int LAYOUT_TREATMENTTEXTVIEW = 296;
  private static final int LAYOUT_USEREDUCATIONVIEW = 297;
  private static final int LAYOUT_VIEWLISTELEMENT = 298;
  /**
   * 299 is the one layout with a case in both getDataBinder overloads, because its binding is
   * built from an array of views.
   */
  private static final int LAYOUT_VIEWOVERVIEWSECTIONBUTTON = 299;
  private static final int LAYOUT_VISITAUTOCOMPLETEITEM = 300;
  private static final int LAYOUT_VISITAUTOCOMPLETEQUESTION = 301;
  /**
   * visit_autocomplete_footer and visit_autocomplete_row are spelled without the underscore that
   * visit_auto_complete_item and visit_auto_complete_question have. The tag strings must copy each
   * spelling exactly.
   */
  private static final int LAYOUT_VISITAUTOCOMPLETEFOOTER = 302;
  private static final int LAYOUT_VISITAUTOCOMPLETEROW = 303;
  private static final int LAYOUT_VISITDIALOGINFO = 304;
  private static final int LAYOUT_VISITDIALOGINFOIMAGEITEM = 305;
  private static final int LAYOUT_VISITFREETEXTQUESTION = 306;
  private static final int LAYOUT_VISITMULTICHOICECONFIGMULTICHOICE = 307;
  private static final int LAYOUT_VISITMULTICHOICECONFIGSEGMENT = 308;
  private static final int LAYOUT_VISITMULTICHOICECONFIGSINGLECHOICE = 309;
  private static final int LAYOUT_VISITMULTICHOICEOTHERFREETEXT = 310;
  private static final int LAYOUT_VISITMULTICHOICEOTHERPARENT = 311;
  private static final int LAYOUT_VISITMULTICHOICEQUESTION = 312;
  private static final int LAYOUT_VISITNEXT = 313;
  private static final int LAYOUT_VISITNOTSUPPORTED = 314;
  private static final int LAYOUT_VISITQUESTIONSECTION = 315;
  private static final int LAYOUT_VISITSINGLEENTRYQUESTION = 316;
  private static final int LAYOUT_VISITSUBMITTED = 317;
  private static final int LAYOUT_VISITSUBMITTEDSTATUSITEM = 318;
  private static final int LAYOUT_VISITTRIAGESCREEN = 319;
  /**
   * 320 to 325 extend the main run past 319. Their layouts are also put into layoutIds last. Most
   * of their switch cases sit at the end of the switch, except 322, whose case sits next to 81.
   */
  private static final int LAYOUT_SENTBUTTON = 320;
  private static final int LAYOUT_THREADITEMATTACHMENTS = 321;
  private static final int LAYOUT_FRAGMENTENTERPROVIDERPHONENUMBER = 322;
  private static final int LAYOUT_IMAGEATTACHMENT = 323;
  private static final int LAYOUT_VIDEOATTACHMENT = 324;
  /**
   * 325 is the highest value in the 1 to 325 run. A new layout can take any unused positive value,
   * as the 901 and 961 blocks show.
   */
  private static final int LAYOUT_BANNERBUTTONATTACHMENT = 325;

  /**
   * Keys are R.layout values and values are the local constants above. 319 is only an initial
   * capacity: the static block puts 346 entries (49 + 19 + 2 + 276), and SparseIntArray grows its
   * storage as entries are added.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(319);

  static {
    // Each put links one R.layout value to its local constant. A layout missing from this block
    // makes layoutIds.get return 0, so getDataBinder returns null for it even if a switch case
    // exists.
    layoutIds.put(R.layout.activity_carousel, LAYOUT_ACTIVITYCAROUSEL);
    layoutIds.put(R.layout.activity_conversation, LAYOUT_ACTIVITYCONVERSATION);
    layoutIds.put(R.layout.activity_frame_call_bar, LAYOUT_ACTIVITYFRAMECALLBAR);
    layoutIds.put(R.layout.activity_incoming_video_call, LAYOUT_ACTIVITYINCOMINGVIDEOCALL);
    layoutIds.put(R.layout.activity_patient_main, LAYOUT_ACTIVITYPATIENTMAIN);
    layoutIds.put(R.layout.activity_provider_main, LAYOUT_ACTIVITYPROVIDERMAIN);
    layoutIds.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutIds.put(R.layout.activity_video_call_new, LAYOUT_ACTIVITYVIDEOCALLNEW);
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // put calls changes nothing about lookups.
    layoutIds.put(R.layout.audio_attachment, LAYOUT_AUDIOATTACHMENT);
    layoutIds.put(R.layout.bottom_sheet_item_grid, LAYOUT_BOTTOMSHEETITEMGRID);
    layoutIds.put(R.layout.bottom_sheet_item_list, LAYOUT_BOTTOMSHEETITEMLIST);
    layoutIds.put(R.layout.bottom_sheet_schedule_message, LAYOUT_BOTTOMSHEETSCHEDULEMESSAGE);
    layoutIds.put(R.layout.care_plan_instruction_bullet, LAYOUT_CAREPLANINSTRUCTIONBULLET);
    layoutIds.put(R.layout.care_plan_instructions, LAYOUT_CAREPLANINSTRUCTIONS);
    layoutIds.put(R.layout.care_plan_treatment, LAYOUT_CAREPLANTREATMENT);
    layoutIds.put(R.layout.compose_attachment_audio, LAYOUT_COMPOSEATTACHMENTAUDIO);
    layoutIds.put(R.layout.compose_attachment_banner_button, LAYOUT_COMPOSEATTACHMENTBANNERBUTTON);
    layoutIds.put(R.layout.compose_attachment_photo, LAYOUT_COMPOSEATTACHMENTPHOTO);
    layoutIds.put(R.layout.compose_attachment_video, LAYOUT_COMPOSEATTACHMENTVIDEO);
    layoutIds.put(R.layout.compose_checkout_plan, LAYOUT_COMPOSECHECKOUTPLAN);
    layoutIds.put(R.layout.compose_view, LAYOUT_COMPOSEVIEW);
    layoutIds.put(R.layout.composer_attachment_generic, LAYOUT_COMPOSERATTACHMENTGENERIC);
    layoutIds.put(R.layout.composer_attachment_image, LAYOUT_COMPOSERATTACHMENTIMAGE);
    layoutIds.put(R.layout.composer_attachment_video, LAYOUT_COMPOSERATTACHMENTVIDEO);
    layoutIds.put(R.layout.contact_detail_header, LAYOUT_CONTACTDETAILHEADER);
    layoutIds.put(R.layout.contact_details_email, LAYOUT_CONTACTDETAILSEMAIL);
    layoutIds.put(R.layout.contact_details_phone, LAYOUT_CONTACTDETAILSPHONE);
    layoutIds.put(R.layout.content_audio_call_overlay_popup, LAYOUT_CONTENTAUDIOCALLOVERLAYPOPUP);
    layoutIds.put(R.layout.content_conversation_overlay_popup, LAYOUT_CONTENTCONVERSATIONOVERLAYPOPUP);
    layoutIds.put(R.layout.dialog_delivery, LAYOUT_DIALOGDELIVERY);
    layoutIds.put(R.layout.edit_contact_details_email, LAYOUT_EDITCONTACTDETAILSEMAIL);
    layoutIds.put(R.layout.edit_contact_details_phone, LAYOUT_EDITCONTACTDETAILSPHONE);
    layoutIds.put(R.layout.empty_view_fragment_messages, LAYOUT_EMPTYVIEWFRAGMENTMESSAGES);
    layoutIds.put(R.layout.entity_profile_header, LAYOUT_ENTITYPROFILEHEADER);
    layoutIds.put(R.layout.fingerprint_dialog_container, LAYOUT_FINGERPRINTDIALOGCONTAINER);
    layoutIds.put(R.layout.fingerprint_dialog_content, LAYOUT_FINGERPRINTDIALOGCONTENT);
    layoutIds.put(R.layout.fragment_account_login, LAYOUT_FRAGMENTACCOUNTLOGIN);
    layoutIds.put(R.layout.fragment_account_two_fa, LAYOUT_FRAGMENTACCOUNTTWOFA);
    layoutIds.put(R.layout.fragment_add_number, LAYOUT_FRAGMENTADDNUMBER);
    layoutIds.put(R.layout.fragment_agreements, LAYOUT_FRAGMENTAGREEMENTS);
    layoutIds.put(R.layout.fragment_area_code, LAYOUT_FRAGMENTAREACODE);
    layoutIds.put(R.layout.fragment_area_code_new, LAYOUT_FRAGMENTAREACODENEW);
    layoutIds.put(R.layout.fragment_audio_player, LAYOUT_FRAGMENTAUDIOPLAYER);
    layoutIds.put(R.layout.fragment_autoresponders, LAYOUT_FRAGMENTAUTORESPONDERS);
    layoutIds.put(R.layout.fragment_bottom_sheet, LAYOUT_FRAGMENTBOTTOMSHEET);
    layoutIds.put(R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    layoutIds.put(R.layout.fragment_care_plan, LAYOUT_FRAGMENTCAREPLAN);
    layoutIds.put(R.layout.fragment_check_verification_code, LAYOUT_FRAGMENTCHECKVERIFICATIONCODE);
    layoutIds.put(R.layout.fragment_checkout, LAYOUT_FRAGMENTCHECKOUT);
    // The next twenty-one puts register the 901 to 919 and 961 to 962 values. They are interleaved
    // with no particular order relative to the 1 to 325 entries, which the sorted storage makes
    // irrelevant.
    layoutIds.put(R.layout.fragment_loading, LAYOUT_FRAGMENTLOADING);
    layoutIds.put(R.layout.new_team_thread, LAYOUT_NEWTEAMTHREAD);
    layoutIds.put(R.layout.item_member, LAYOUT_ITEMMEMBER);
    layoutIds.put(R.layout.fragment_plans, LAYOUT_FRAGMENTPLANS);
    layoutIds.put(R.layout.fragment_subscription, LAYOUT_FRAGMENTSUBSCRIPTION);
    layoutIds.put(R.layout.fragment_plan_features, LAYOUT_FRAGMENTPLANFEATURES);
    layoutIds.put(R.layout.fragment_confirmation, LAYOUT_FRAGMENTCONFIRMATION);
    layoutIds.put(R.layout.fragment_view_pager, LAYOUT_FRAGMENTVIEWPAGER);
    layoutIds.put(R.layout.fragment_confirm_phone_number, LAYOUT_FRAGMENTCONFIRMPHONENUMBER);
    layoutIds.put(R.layout.fragment_connect_confirmation, LAYOUT_FRAGMENTCONNECTCONFIRMATION);
    layoutIds.put(R.layout.fragment_two_fa, LAYOUT_FRAGMENTTWOFA);
    layoutIds.put(R.layout.fragment_two_fa_help, LAYOUT_FRAGMENTTWOFAHELP);
    layoutIds.put(R.layout.first_ever, LAYOUT_FIRSTEVER);
    layoutIds.put(R.layout.fragment_setup_profile_patient, LAYOUT_FRAGMENTSETUPPROFILEPATIENT);
    layoutIds.put(R.layout.create_account_patient, LAYOUT_CREATEACCOUNTPATIENT);
    layoutIds.put(R.layout.last_patient_nux, LAYOUT_LASTPATIENTNUX);
    layoutIds.put(R.layout.fragment_no_providers, LAYOUT_FRAGMENTNOPROVIDERS);
    // fragment_no_provider_confirmation (916) and fragment_no_providers_confirmation (105) are
    // both registered. Their keys are different R.layout values, so neither put replaces the
    // other.
    layoutIds.put(R.layout.fragment_no_provider_confirmation, LAYOUT_FRAGMENTNOPROVIDERCONFIRMATION);
    layoutIds.put(R.layout.nux_phone_number, LAYOUT_NUXPHONENUMBER);
    layoutIds.put(R.layout.resend_code_sheet, LAYOUT_RESENDCODESHEET);
    layoutIds.put(R.layout.provider_patient_chooser_fragment, LAYOUT_PROVIDERPATIENTCHOOSERFRAGMENT);
    // The puts for values 50 upward start here and follow the constant order, except
    // fragment_enter_provider_phone_number, which is put near the end.
    layoutIds.put(R.layout.fragment_choose_account_type, LAYOUT_FRAGMENTCHOOSEACCOUNTTYPE);
    layoutIds.put(R.layout.fragment_choose_email, LAYOUT_FRAGMENTCHOOSEEMAIL);
    layoutIds.put(R.layout.fragment_clinic, LAYOUT_FRAGMENTCLINIC);
    layoutIds.put(R.layout.fragment_composer, LAYOUT_FRAGMENTCOMPOSER);
    layoutIds.put(R.layout.fragment_composer_standalone_auto_reply, LAYOUT_FRAGMENTCOMPOSERSTANDALONEAUTOREPLY);
    layoutIds.put(R.layout.fragment_composer_standalone_auto_responder, LAYOUT_FRAGMENTCOMPOSERSTANDALONEAUTORESPONDER);
    layoutIds.put(R.layout.fragment_composer_standalone_edit_scheduled_message, LAYOUT_FRAGMENTCOMPOSERSTANDALONEEDITSCHEDULEDMESSAGE);
    layoutIds.put(R.layout.fragment_composer_standalone_saved_message, LAYOUT_FRAGMENTCOMPOSERSTANDALONESAVEDMESSAGE);
    layoutIds.put(R.layout.fragment_contact_detail, LAYOUT_FRAGMENTCONTACTDETAIL);
    layoutIds.put(R.layout.fragment_contact_detail_end, LAYOUT_FRAGMENTCONTACTDETAILEND);
    layoutIds.put(R.layout.fragment_contact_groups_picker, LAYOUT_FRAGMENTCONTACTGROUPSPICKER);
    layoutIds.put(R.layout.fragment_contacts_list, LAYOUT_FRAGMENTCONTACTSLIST);
    layoutIds.put(R.layout.fragment_conversation, LAYOUT_FRAGMENTCONVERSATION);
    layoutIds.put(R.layout.fragment_conversation_add_tags, LAYOUT_FRAGMENTCONVERSATIONADDTAGS);
    layoutIds.put(R.layout.fragment_create_domain, LAYOUT_FRAGMENTCREATEDOMAIN);
    layoutIds.put(R.layout.fragment_create_new_conversation, LAYOUT_FRAGMENTCREATENEWCONVERSATION);
    layoutIds.put(R.layout.fragment_create_new_list, LAYOUT_FRAGMENTCREATENEWLIST);
    layoutIds.put(R.layout.fragment_create_new_or_join_existing_org, LAYOUT_FRAGMENTCREATENEWORJOINEXISTINGORG);
    layoutIds.put(R.layout.fragment_credit_card, LAYOUT_FRAGMENTCREDITCARD);
    layoutIds.put(R.layout.fragment_detect_invite, LAYOUT_FRAGMENTDETECTINVITE);
    layoutIds.put(R.layout.fragment_download, LAYOUT_FRAGMENTDOWNLOAD);
    layoutIds.put(R.layout.fragment_edit_address, LAYOUT_FRAGMENTEDITADDRESS);
    layoutIds.put(R.layout.fragment_edit_autoresponders, LAYOUT_FRAGMENTEDITAUTORESPONDERS);
    layoutIds.put(R.layout.fragment_edit_contact_details, LAYOUT_FRAGMENTEDITCONTACTDETAILS);
    layoutIds.put(R.layout.fragment_edit_custom_field, LAYOUT_FRAGMENTEDITCUSTOMFIELD);
    layoutIds.put(R.layout.fragment_edit_section, LAYOUT_FRAGMENTEDITSECTION);
    layoutIds.put(R.layout.fragment_edit_text_expanded, LAYOUT_FRAGMENTEDITTEXTEXPANDED);
    layoutIds.put(R.layout.fragment_email_setup_summary, LAYOUT_FRAGMENTEMAILSETUPSUMMARY);
    layoutIds.put(R.layout.fragment_enable_fingerprints, LAYOUT_FRAGMENTENABLEFINGERPRINTS);
    layoutIds.put(R.layout.fragment_enable_notifications, LAYOUT_FRAGMENTENABLENOTIFICATIONS);
    layoutIds.put(R.layout.fragment_enter_mobile_number, LAYOUT_FRAGMENTENTERMOBILENUMBER);
    // This put registers fragment_enter_provider_mobile_number only; the phone_number layout is
    // registered separately near the end of the block.
    layoutIds.put(R.layout.fragment_enter_provider_mobile_number, LAYOUT_FRAGMENTENTERPROVIDERMOBILENUMBER);
    layoutIds.put(R.layout.fragment_enter_provider_spruce_link, LAYOUT_FRAGMENTENTERPROVIDERSPRUCELINK);
    layoutIds.put(R.layout.fragment_entity_picker, LAYOUT_FRAGMENTENTITYPICKER);
    layoutIds.put(R.layout.fragment_entity_picker_assign_conversation, LAYOUT_FRAGMENTENTITYPICKERASSIGNCONVERSATION);
    layoutIds.put(R.layout.fragment_entity_profile, LAYOUT_FRAGMENTENTITYPROFILE);
    layoutIds.put(R.layout.fragment_entity_profile_end, LAYOUT_FRAGMENTENTITYPROFILEEND);
    layoutIds.put(R.layout.fragment_entity_search, LAYOUT_FRAGMENTENTITYSEARCH);
    layoutIds.put(R.layout.fragment_find_spruce_profile, LAYOUT_FRAGMENTFINDSPRUCEPROFILE);
    layoutIds.put(R.layout.fragment_full_screen_image, LAYOUT_FRAGMENTFULLSCREENIMAGE);
    layoutIds.put(R.layout.fragment_get_care, LAYOUT_FRAGMENTGETCARE);
    layoutIds.put(R.layout.fragment_horizontal_progress, LAYOUT_FRAGMENTHORIZONTALPROGRESS);
    layoutIds.put(R.layout.fragment_how_spruce_works, LAYOUT_FRAGMENTHOWSPRUCEWORKS);
    layoutIds.put(R.layout.fragment_image, LAYOUT_FRAGMENTIMAGE);
    layoutIds.put(R.layout.fragment_inbox, LAYOUT_FRAGMENTINBOX);
    layoutIds.put(R.layout.fragment_inbox_patient, LAYOUT_FRAGMENTINBOXPATIENT);
    layoutIds.put(R.layout.fragment_inbox_search, LAYOUT_FRAGMENTINBOXSEARCH);
    layoutIds.put(R.layout.fragment_join_existing_organization, LAYOUT_FRAGMENTJOINEXISTINGORGANIZATION);
    layoutIds.put(R.layout.fragment_lead_form_new, LAYOUT_FRAGMENTLEADFORMNEW);
    layoutIds.put(R.layout.fragment_list_picker, LAYOUT_FRAGMENTLISTPICKER);
    layoutIds.put(R.layout.fragment_locate_your_doctor, LAYOUT_FRAGMENTLOCATEYOURDOCTOR);
    layoutIds.put(R.layout.fragment_message_details, LAYOUT_FRAGMENTMESSAGEDETAILS);
    layoutIds.put(R.layout.fragment_messages, LAYOUT_FRAGMENTMESSAGES);
    layoutIds.put(R.layout.fragment_name_your_clinic, LAYOUT_FRAGMENTNAMEYOURCLINIC);
    layoutIds.put(R.layout.fragment_new_fax, LAYOUT_FRAGMENTNEWFAX);
    layoutIds.put(R.layout.fragment_no_providers_confirmation, LAYOUT_FRAGMENTNOPROVIDERSCONFIRMATION);
    layoutIds.put(R.layout.fragment_numbers_to_ring, LAYOUT_FRAGMENTNUMBERSTORING);
    layoutIds.put(R.layout.fragment_pager, LAYOUT_FRAGMENTPAGER);
    layoutIds.put(R.layout.fragment_patient_conversation, LAYOUT_FRAGMENTPATIENTCONVERSATION);
    layoutIds.put(R.layout.fragment_patient_settings, LAYOUT_FRAGMENTPATIENTSETTINGS);
    layoutIds.put(R.layout.fragment_patient_start_visit, LAYOUT_FRAGMENTPATIENTSTARTVISIT);
    layoutIds.put(R.layout.fragment_payment_method, LAYOUT_FRAGMENTPAYMENTMETHOD);
    layoutIds.put(R.layout.fragment_payment_request, LAYOUT_FRAGMENTPAYMENTREQUEST);
    layoutIds.put(R.layout.fragment_phone_configuration, LAYOUT_FRAGMENTPHONECONFIGURATION);
    layoutIds.put(R.layout.fragment_phone_setup_summary, LAYOUT_FRAGMENTPHONESETUPSUMMARY);
    layoutIds.put(R.layout.fragment_phone_tree, LAYOUT_FRAGMENTPHONETREE);
    layoutIds.put(R.layout.fragment_progress_webview, LAYOUT_FRAGMENTPROGRESSWEBVIEW);
    layoutIds.put(R.layout.fragment_provider_attach_visit, LAYOUT_FRAGMENTPROVIDERATTACHVISIT);
    layoutIds.put(R.layout.fragment_provider_loggedin_invite, LAYOUT_FRAGMENTPROVIDERLOGGEDININVITE);
    layoutIds.put(R.layout.fragment_provider_no_invite_detected, LAYOUT_FRAGMENTPROVIDERNOINVITEDETECTED);
    layoutIds.put(R.layout.fragment_provider_on_spruce, LAYOUT_FRAGMENTPROVIDERONSPRUCE);
    layoutIds.put(R.layout.fragment_public_profile, LAYOUT_FRAGMENTPUBLICPROFILE);
    layoutIds.put(R.layout.fragment_resend_code_sms, LAYOUT_FRAGMENTRESENDCODESMS);
    layoutIds.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    layoutIds.put(R.layout.fragment_saved_message, LAYOUT_FRAGMENTSAVEDMESSAGE);
    layoutIds.put(R.layout.fragment_search_header, LAYOUT_FRAGMENTSEARCHHEADER);
    layoutIds.put(R.layout.fragment_security, LAYOUT_FRAGMENTSECURITY);
    layoutIds.put(R.layout.fragment_setup_patient_profile, LAYOUT_FRAGMENTSETUPPATIENTPROFILE);
    layoutIds.put(R.layout.fragment_setup_provider_profile, LAYOUT_FRAGMENTSETUPPROVIDERPROFILE);
    layoutIds.put(R.layout.fragment_simple_list_with_toolbar, LAYOUT_FRAGMENTSIMPLELISTWITHTOOLBAR);
    layoutIds.put(R.layout.fragment_simple_list_with_toolbar_and_background, LAYOUT_FRAGMENTSIMPLELISTWITHTOOLBARANDBACKGROUND);
    layoutIds.put(R.layout.fragment_start_video_call, LAYOUT_FRAGMENTSTARTVIDEOCALL);
    layoutIds.put(R.layout.fragment_submission_confirmation, LAYOUT_FRAGMENTSUBMISSIONCONFIRMATION);
    layoutIds.put(R.layout.fragment_teammate_profile, LAYOUT_FRAGMENTTEAMMATEPROFILE);
    layoutIds.put(R.layout.fragment_teammate_profile_end, LAYOUT_FRAGMENTTEAMMATEPROFILEEND);
    layoutIds.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    layoutIds.put(R.layout.fragment_thread_list, LAYOUT_FRAGMENTTHREADLIST);
    layoutIds.put(R.layout.fragment_visit, LAYOUT_FRAGMENTVISIT);
    layoutIds.put(R.layout.fragment_visit_auto_complete_chooser, LAYOUT_FRAGMENTVISITAUTOCOMPLETECHOOSER);
    layoutIds.put(R.layout.fragment_visit_generic_popup, LAYOUT_FRAGMENTVISITGENERICPOPUP);
    layoutIds.put(R.layout.fragment_visit_image_popup, LAYOUT_FRAGMENTVISITIMAGEPOPUP);
    layoutIds.put(R.layout.fragment_visit_media_detail, LAYOUT_FRAGMENTVISITMEDIADETAIL);
    layoutIds.put(R.layout.fragment_visit_overview, LAYOUT_FRAGMENTVISITOVERVIEW);
    layoutIds.put(R.layout.fragment_visit_photo_detail, LAYOUT_FRAGMENTVISITPHOTODETAIL);
    layoutIds.put(R.layout.fragment_visit_photo_screen, LAYOUT_FRAGMENTVISITPHOTOSCREEN);
    layoutIds.put(R.layout.fragment_visit_review, LAYOUT_FRAGMENTVISITREVIEW);
    layoutIds.put(R.layout.fragment_visits_submitted, LAYOUT_FRAGMENTVISITSSUBMITTED);
    layoutIds.put(R.layout.fragment_voice_greeting, LAYOUT_FRAGMENTVOICEGREETING);
    layoutIds.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    layoutIds.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    layoutIds.put(R.layout.fragment_welcome_to_spruce, LAYOUT_FRAGMENTWELCOMETOSPRUCE);
    layoutIds.put(R.layout.fragment_with_compose, LAYOUT_FRAGMENTWITHCOMPOSE);
    layoutIds.put(R.layout.fragment_you_are_joining, LAYOUT_FRAGMENTYOUAREJOINING);
    layoutIds.put(R.layout.frame, LAYOUT_FRAME);
    layoutIds.put(R.layout.invited_dialogue, LAYOUT_INVITEDDIALOGUE);
    layoutIds.put(R.layout.item_account_status, LAYOUT_ITEMACCOUNTSTATUS);
    layoutIds.put(R.layout.item_action_with_text, LAYOUT_ITEMACTIONWITHTEXT);
    layoutIds.put(R.layout.item_activity_event, LAYOUT_ITEMACTIVITYEVENT);
    layoutIds.put(R.layout.item_announcement_card, LAYOUT_ITEMANNOUNCEMENTCARD);
    layoutIds.put(R.layout.item_at_ref, LAYOUT_ITEMATREF);
    layoutIds.put(R.layout.item_attach_visit_heading, LAYOUT_ITEMATTACHVISITHEADING);
    layoutIds.put(R.layout.item_attach_visit_title, LAYOUT_ITEMATTACHVISITTITLE);
    layoutIds.put(R.layout.item_audio_attachment, LAYOUT_ITEMAUDIOATTACHMENT);
    layoutIds.put(R.layout.item_audio_group_holder, LAYOUT_ITEMAUDIOGROUPHOLDER);
    layoutIds.put(R.layout.item_audio_message_header_holder, LAYOUT_ITEMAUDIOMESSAGEHEADERHOLDER);
    layoutIds.put(R.layout.item_auto_responder, LAYOUT_ITEMAUTORESPONDER);
    layoutIds.put(R.layout.item_button_item_message, LAYOUT_ITEMBUTTONITEMMESSAGE);
    layoutIds.put(R.layout.item_call_event, LAYOUT_ITEMCALLEVENT);
    layoutIds.put(R.layout.item_call_event_deleted, LAYOUT_ITEMCALLEVENTDELETED);
    layoutIds.put(R.layout.item_call_event_group_received, LAYOUT_ITEMCALLEVENTGROUPRECEIVED);
    layoutIds.put(R.layout.item_call_event_group_sent, LAYOUT_ITEMCALLEVENTGROUPSENT);
    layoutIds.put(R.layout.item_call_to_action, LAYOUT_ITEMCALLTOACTION);
    layoutIds.put(R.layout.item_checked, LAYOUT_ITEMCHECKED);
    layoutIds.put(R.layout.item_checked_separated, LAYOUT_ITEMCHECKEDSEPARATED);
    layoutIds.put(R.layout.item_choose_destination, LAYOUT_ITEMCHOOSEDESTINATION);
    layoutIds.put(R.layout.item_clinic_header, LAYOUT_ITEMCLINICHEADER);
    layoutIds.put(R.layout.item_clinic_image, LAYOUT_ITEMCLINICIMAGE);
    layoutIds.put(R.layout.item_clinic_name, LAYOUT_ITEMCLINICNAME);
    layoutIds.put(R.layout.item_contact_detail_simple, LAYOUT_ITEMCONTACTDETAILSIMPLE);
    layoutIds.put(R.layout.item_contact_detail_tags, LAYOUT_ITEMCONTACTDETAILTAGS);
    layoutIds.put(R.layout.item_contact_name, LAYOUT_ITEMCONTACTNAME);
    layoutIds.put(R.layout.item_contact_type, LAYOUT_ITEMCONTACTTYPE);
    layoutIds.put(R.layout.item_content_label, LAYOUT_ITEMCONTENTLABEL);
    layoutIds.put(R.layout.item_custom_chip, LAYOUT_ITEMCUSTOMCHIP);
    layoutIds.put(R.layout.item_custom_field, LAYOUT_ITEMCUSTOMFIELD);
    layoutIds.put(R.layout.item_dialog_delivery, LAYOUT_ITEMDIALOGDELIVERY);
    layoutIds.put(R.layout.item_edit_entity_contact_field, LAYOUT_ITEMEDITENTITYCONTACTFIELD);
    layoutIds.put(R.layout.item_edit_image, LAYOUT_ITEMEDITIMAGE);
    layoutIds.put(R.layout.item_edit_text, LAYOUT_ITEMEDITTEXT);
    layoutIds.put(R.layout.item_empty, LAYOUT_ITEMEMPTY);
    layoutIds.put(R.layout.item_empty_view_dot_phrases, LAYOUT_ITEMEMPTYVIEWDOTPHRASES);
    layoutIds.put(R.layout.item_endpoint_holder, LAYOUT_ITEMENDPOINTHOLDER);
    layoutIds.put(R.layout.item_folder, LAYOUT_ITEMFOLDER);
    layoutIds.put(R.layout.item_gender_details, LAYOUT_ITEMGENDERDETAILS);
    layoutIds.put(R.layout.item_generic_header, LAYOUT_ITEMGENERICHEADER);
    layoutIds.put(R.layout.item_get_care_greeting, LAYOUT_ITEMGETCAREGREETING);
    layoutIds.put(R.layout.item_grouped_shape_time_wrapper_group, LAYOUT_ITEMGROUPEDSHAPETIMEWRAPPERGROUP);
    layoutIds.put(R.layout.item_inbox_model_group, LAYOUT_ITEMINBOXMODELGROUP);
    layoutIds.put(R.layout.item_join_clinic_card, LAYOUT_ITEMJOINCLINICCARD);
    layoutIds.put(R.layout.item_linear_progress, LAYOUT_ITEMLINEARPROGRESS);
    layoutIds.put(R.layout.item_linkify_text, LAYOUT_ITEMLINKIFYTEXT);
    layoutIds.put(R.layout.item_managed_custom_field, LAYOUT_ITEMMANAGEDCUSTOMFIELD);
    layoutIds.put(R.layout.item_message_banner, LAYOUT_ITEMMESSAGEBANNER);
    layoutIds.put(R.layout.item_message_date, LAYOUT_ITEMMESSAGEDATE);
    layoutIds.put(R.layout.item_message_event, LAYOUT_ITEMMESSAGEEVENT);
    layoutIds.put(R.layout.item_message_group_note, LAYOUT_ITEMMESSAGEGROUPNOTE);
    layoutIds.put(R.layout.item_message_group_received, LAYOUT_ITEMMESSAGEGROUPRECEIVED);
    layoutIds.put(R.layout.item_message_group_sent, LAYOUT_ITEMMESSAGEGROUPSENT);
    layoutIds.put(R.layout.item_message_image, LAYOUT_ITEMMESSAGEIMAGE);
    layoutIds.put(R.layout.item_message_note, LAYOUT_ITEMMESSAGENOTE);
    layoutIds.put(R.layout.item_message_received, LAYOUT_ITEMMESSAGERECEIVED);
    layoutIds.put(R.layout.item_message_sent, LAYOUT_ITEMMESSAGESENT);
    layoutIds.put(R.layout.item_message_sent_other, LAYOUT_ITEMMESSAGESENTOTHER);
    layoutIds.put(R.layout.item_message_sent_secure, LAYOUT_ITEMMESSAGESENTSECURE);
    layoutIds.put(R.layout.item_message_video, LAYOUT_ITEMMESSAGEVIDEO);
    layoutIds.put(R.layout.item_messages_footer, LAYOUT_ITEMMESSAGESFOOTER);
    layoutIds.put(R.layout.item_partial_editable, LAYOUT_ITEMPARTIALEDITABLE);
    layoutIds.put(R.layout.item_patient_notification_disabled_banner, LAYOUT_ITEMPATIENTNOTIFICATIONDISABLEDBANNER);
    layoutIds.put(R.layout.item_patient_visit, LAYOUT_ITEMPATIENTVISIT);
    layoutIds.put(R.layout.item_patient_visit_header, LAYOUT_ITEMPATIENTVISITHEADER);
    layoutIds.put(R.layout.item_person_with_subtitle, LAYOUT_ITEMPERSONWITHSUBTITLE);
    layoutIds.put(R.layout.item_person_with_subtitle_and_quick_action, LAYOUT_ITEMPERSONWITHSUBTITLEANDQUICKACTION);
    layoutIds.put(R.layout.item_person_with_subtitle_checkable, LAYOUT_ITEMPERSONWITHSUBTITLECHECKABLE);
    layoutIds.put(R.layout.item_progress_composer, LAYOUT_ITEMPROGRESSCOMPOSER);
    layoutIds.put(R.layout.item_qr_code, LAYOUT_ITEMQRCODE);
    layoutIds.put(R.layout.item_saved_message, LAYOUT_ITEMSAVEDMESSAGE);
    layoutIds.put(R.layout.item_saved_message_composer, LAYOUT_ITEMSAVEDMESSAGECOMPOSER);
    layoutIds.put(R.layout.item_saved_message_composer_header, LAYOUT_ITEMSAVEDMESSAGECOMPOSERHEADER);
    layoutIds.put(R.layout.item_scheduled_message, LAYOUT_ITEMSCHEDULEDMESSAGE);
    layoutIds.put(R.layout.item_section_bullet, LAYOUT_ITEMSECTIONBULLET);
    layoutIds.put(R.layout.item_section_button, LAYOUT_ITEMSECTIONBUTTON);
    layoutIds.put(R.layout.item_section_content_markdown, LAYOUT_ITEMSECTIONCONTENTMARKDOWN);
    layoutIds.put(R.layout.item_section_divider, LAYOUT_ITEMSECTIONDIVIDER);
    layoutIds.put(R.layout.item_section_full_width_image, LAYOUT_ITEMSECTIONFULLWIDTHIMAGE);
    layoutIds.put(R.layout.item_section_gallery_image, LAYOUT_ITEMSECTIONGALLERYIMAGE);
    layoutIds.put(R.layout.item_section_item_divider, LAYOUT_ITEMSECTIONITEMDIVIDER);
    layoutIds.put(R.layout.item_section_space, LAYOUT_ITEMSECTIONSPACE);
    layoutIds.put(R.layout.item_section_tags, LAYOUT_ITEMSECTIONTAGS);
    layoutIds.put(R.layout.item_section_title, LAYOUT_ITEMSECTIONTITLE);
    layoutIds.put(R.layout.item_simple_edit_text, LAYOUT_ITEMSIMPLEEDITTEXT);
    layoutIds.put(R.layout.item_softphone_notification_disabled_banner, LAYOUT_ITEMSOFTPHONENOTIFICATIONDISABLEDBANNER);
    layoutIds.put(R.layout.item_subsection_content_markdown, LAYOUT_ITEMSUBSECTIONCONTENTMARKDOWN);
    layoutIds.put(R.layout.item_subsection_title, LAYOUT_ITEMSUBSECTIONTITLE);
    layoutIds.put(R.layout.item_tags, LAYOUT_ITEMTAGS);
    layoutIds.put(R.layout.item_text, LAYOUT_ITEMTEXT);
    layoutIds.put(R.layout.item_text_copy_share, LAYOUT_ITEMTEXTCOPYSHARE);
    layoutIds.put(R.layout.item_text_markdown, LAYOUT_ITEMTEXTMARKDOWN);
    layoutIds.put(R.layout.item_text_number_selection, LAYOUT_ITEMTEXTNUMBERSELECTION);
    layoutIds.put(R.layout.item_text_separated, LAYOUT_ITEMTEXTSEPARATED);
    layoutIds.put(R.layout.item_text_with_icon, LAYOUT_ITEMTEXTWITHICON);
    layoutIds.put(R.layout.item_text_with_icon_cta, LAYOUT_ITEMTEXTWITHICONCTA);
    layoutIds.put(R.layout.item_text_with_icon_status, LAYOUT_ITEMTEXTWITHICONSTATUS);
    layoutIds.put(R.layout.item_text_with_label, LAYOUT_ITEMTEXTWITHLABEL);
    layoutIds.put(R.layout.item_text_with_label_icon, LAYOUT_ITEMTEXTWITHLABELICON);
    layoutIds.put(R.layout.item_text_with_live_icon, LAYOUT_ITEMTEXTWITHLIVEICON);
    layoutIds.put(R.layout.item_thread, LAYOUT_ITEMTHREAD);
    layoutIds.put(R.layout.item_time_wrapper_group, LAYOUT_ITEMTIMEWRAPPERGROUP);
    layoutIds.put(R.layout.item_title_subtitle, LAYOUT_ITEMTITLESUBTITLE);
    layoutIds.put(R.layout.item_transcription_summary, LAYOUT_ITEMTRANSCRIPTIONSUMMARY);
    layoutIds.put(R.layout.item_video_call_event, LAYOUT_ITEMVIDEOCALLEVENT);
    layoutIds.put(R.layout.item_video_call_event_left, LAYOUT_ITEMVIDEOCALLEVENTLEFT);
    layoutIds.put(R.layout.item_visit_card_title, LAYOUT_ITEMVISITCARDTITLE);
    layoutIds.put(R.layout.item_visit_media_question_add_another_slot, LAYOUT_ITEMVISITMEDIAQUESTIONADDANOTHERSLOT);
    layoutIds.put(R.layout.item_visit_media_screen_header, LAYOUT_ITEMVISITMEDIASCREENHEADER);
    layoutIds.put(R.layout.item_visit_media_section_title, LAYOUT_ITEMVISITMEDIASECTIONTITLE);
    layoutIds.put(R.layout.item_visit_photo_question_slot, LAYOUT_ITEMVISITPHOTOQUESTIONSLOT);
    layoutIds.put(R.layout.item_visit_review_button, LAYOUT_ITEMVISITREVIEWBUTTON);
    layoutIds.put(R.layout.item_visit_review_check, LAYOUT_ITEMVISITREVIEWCHECK);
    layoutIds.put(R.layout.item_visit_review_media, LAYOUT_ITEMVISITREVIEWMEDIA);
    layoutIds.put(R.layout.item_visit_review_section_group, LAYOUT_ITEMVISITREVIEWSECTIONGROUP);
    layoutIds.put(R.layout.item_visit_review_subtimes_group, LAYOUT_ITEMVISITREVIEWSUBTIMESGROUP);
    layoutIds.put(R.layout.item_visit_section_title, LAYOUT_ITEMVISITSECTIONTITLE);
    layoutIds.put(R.layout.item_visit_subsection_title, LAYOUT_ITEMVISITSUBSECTIONTITLE);
    layoutIds.put(R.layout.list_item_footer, LAYOUT_LISTITEMFOOTER);
    layoutIds.put(R.layout.list_item_thread, LAYOUT_LISTITEMTHREAD);
    layoutIds.put(R.layout.list_item_thread_footer, LAYOUT_LISTITEMTHREADFOOTER);
    layoutIds.put(R.layout.model_profile_gallery, LAYOUT_MODELPROFILEGALLERY);
    layoutIds.put(R.layout.offering_chip, LAYOUT_OFFERINGCHIP);
    layoutIds.put(R.layout.offering_chip_profile, LAYOUT_OFFERINGCHIPPROFILE);
    layoutIds.put(R.layout.overview_section, LAYOUT_OVERVIEWSECTION);
    layoutIds.put(R.layout.payment_method_item, LAYOUT_PAYMENTMETHODITEM);
    layoutIds.put(R.layout.question_subtitle, LAYOUT_QUESTIONSUBTITLE);
    layoutIds.put(R.layout.relase_notes, LAYOUT_RELASENOTES);
    layoutIds.put(R.layout.section_button, LAYOUT_SECTIONBUTTON);
    layoutIds.put(R.layout.simple_frame, LAYOUT_SIMPLEFRAME);
    layoutIds.put(R.layout.spinner_address_state, LAYOUT_SPINNERADDRESSSTATE);
    layoutIds.put(R.layout.spinner_drop_down, LAYOUT_SPINNERDROPDOWN);
    layoutIds.put(R.layout.spinner_item, LAYOUT_SPINNERITEM);
    layoutIds.put(R.layout.switch_with_subtitle, LAYOUT_SWITCHWITHSUBTITLE);
    layoutIds.put(R.layout.tag_chip, LAYOUT_TAGCHIP);
    layoutIds.put(R.layout.to_contact_chip, LAYOUT_TOCONTACTCHIP);
    layoutIds.put(R.layout.toolbar_dark, LAYOUT_TOOLBARDARK);
    layoutIds.put(R.layout.toolbar_default, LAYOUT_TOOLBARDEFAULT);
    layoutIds.put(R.layout.toolbar_light, LAYOUT_TOOLBARLIGHT);
    layoutIds.put(R.layout.toolbar_lightning, LAYOUT_TOOLBARLIGHTNING);
    layoutIds.put(R.layout.toolbar_pathway, LAYOUT_TOOLBARPATHWAY);
    layoutIds.put(R.layout.treatment_text_view, LAYOUT_TREATMENTTEXTVIEW);
    layoutIds.put(R.layout.user_education_view, LAYOUT_USEREDUCATIONVIEW);
    layoutIds.put(R.layout.view_list_element, LAYOUT_VIEWLISTELEMENT);
    // view_overview_section_button is registered like any other layout. Both getDataBinder
    // overloads look it up through this same entry.
    layoutIds.put(R.layout.view_overview_section_button, LAYOUT_VIEWOVERVIEWSECTIONBUTTON);
    layoutIds.put(R.layout.visit_auto_complete_item, LAYOUT_VISITAUTOCOMPLETEITEM);
    layoutIds.put(R.layout.visit_auto_complete_question, LAYOUT_VISITAUTOCOMPLETEQUESTION);
    layoutIds.put(R.layout.visit_autocomplete_footer, LAYOUT_VISITAUTOCOMPLETEFOOTER);
    layoutIds.put(R.layout.visit_autocomplete_row, LAYOUT_VISITAUTOCOMPLETEROW);
    layoutIds.put(R.layout.visit_dialog_info, LAYOUT_VISITDIALOGINFO);
    layoutIds.put(R.layout.visit_dialog_info_image_item, LAYOUT_VISITDIALOGINFOIMAGEITEM);
    layoutIds.put(R.layout.visit_free_text_question, LAYOUT_VISITFREETEXTQUESTION);
    layoutIds.put(R.layout.visit_multichoice_config_multichoice, LAYOUT_VISITMULTICHOICECONFIGMULTICHOICE);
    layoutIds.put(R.layout.visit_multichoice_config_segment, LAYOUT_VISITMULTICHOICECONFIGSEGMENT);
    layoutIds.put(R.layout.visit_multichoice_config_singlechoice, LAYOUT_VISITMULTICHOICECONFIGSINGLECHOICE);
    layoutIds.put(R.layout.visit_multichoice_other_free_text, LAYOUT_VISITMULTICHOICEOTHERFREETEXT);
    layoutIds.put(R.layout.visit_multichoice_other_parent, LAYOUT_VISITMULTICHOICEOTHERPARENT);
    layoutIds.put(R.layout.visit_multichoice_question, LAYOUT_VISITMULTICHOICEQUESTION);
    layoutIds.put(R.layout.visit_next, LAYOUT_VISITNEXT);
    layoutIds.put(R.layout.visit_not_supported, LAYOUT_VISITNOTSUPPORTED);
    layoutIds.put(R.layout.visit_question_section, LAYOUT_VISITQUESTIONSECTION);
    layoutIds.put(R.layout.visit_single_entry_question, LAYOUT_VISITSINGLEENTRYQUESTION);
    layoutIds.put(R.layout.visit_submitted, LAYOUT_VISITSUBMITTED);
    layoutIds.put(R.layout.visit_submitted_status_item, LAYOUT_VISITSUBMITTEDSTATUSITEM);
    layoutIds.put(R.layout.visit_triage_screen, LAYOUT_VISITTRIAGESCREEN);
    // The last six puts register 320 to 325. A put whose R.layout key was already present would
    // replace the earlier local id, so each layout appears exactly once in this block.
    layoutIds.put(R.layout.sent_button, LAYOUT_SENTBUTTON);
    layoutIds.put(R.layout.thread_item_attachments, LAYOUT_THREADITEMATTACHMENTS);
    // This is the entry for value 322, whose switch case sits beside the mobile-number case at 81.
    // The position of a put in this block has no bearing on the switch.
    layoutIds.put(R.layout.fragment_enter_provider_phone_number, LAYOUT_FRAGMENTENTERPROVIDERPHONENUMBER);
    layoutIds.put(R.layout.image_attachment, LAYOUT_IMAGEATTACHMENT);
    layoutIds.put(R.layout.video_attachment, LAYOUT_VIDEOATTACHMENT);
    layoutIds.put(R.layout.banner_button_attachment, LAYOUT_BANNERBUTTONATTACHMENT);
  }

  /**
   * Builds the binding for a layout with a single root view. layoutId is an R.layout value. It is
   * narrowed to a local constant before the tag is read, so an unknown layout returns null without
   * touching the view. Example: for R.layout.frame, layoutIds.get gives 153, case LAYOUT_FRAME
   * compares the tag with "layout/frame_0" and returns a new VisitBinding2. A tag of
   * "layout/frame_1" throws IllegalArgumentException naming frame.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent. That 0 doubles as the "not one of ours"
    // signal tested next.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Layouts never put into layoutIds skip this whole block and reach the final null return, so
    // the caller gets null rather than an exception for them.
    if(localizedLayoutId > 0) {
      // The root's tag holds the layout name and index. It is the only evidence that the view
      // really was inflated from the layout the caller named.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error rather than as a miss.
      if(tag == null) {
        // RuntimeException here, against IllegalArgumentException for a wrong tag, lets a caller
        // tell a missing tag from a mismatched one.
        throw new RuntimeException("view must have a tag");
      }
      // Every case ends in a return or a throw, so no case falls into the next, and the order of
      // the cases has no effect on results.
      switch(localizedLayoutId) {
        // The default sits first but still applies only when no case matches. A local id that is
        // held in layoutIds yet has no case lands here and then reaches the null return.
        default: break;
        // Local id 1: a tag of exactly "layout/activity_carousel_0" builds a
        // ViewPagerToolbarBinding. The binding class is not derived from the layout name anywhere;
        // this case is the only place that pairs the two, so renaming either side means editing
        // this branch.
        case  LAYOUT_ACTIVITYCAROUSEL:
          // Calling equals on the string literal rather than on tag compares a tag of any type
          // without a cast. Only a String with exactly these characters matches; an Integer tag,
          // for example, goes to the throw.
          if ("layout/activity_carousel_0".equals(tag)) {
            return new ViewPagerToolbarBinding(component, view);
          }
          // Any non-null tag other than the expected string ends here. The message names the
          // layout and appends the received tag by string concatenation, which shows a non-String
          // tag through its toString.
          throw new IllegalArgumentException("The tag for activity_carousel is invalid. Received: " + tag);
        // Local id 2. A tag of "layout/activity_conversation_0" yields a
        // ConversationHeaderBinding. The same string is the InnerLayoutIdLookup key that
        // getLayoutId turns back into R.layout.activity_conversation, so the two tables must spell
        // it identically.
        case  LAYOUT_ACTIVITYCONVERSATION:
          if ("layout/activity_conversation_0".equals(tag)) {
            return new ConversationHeaderBinding(component, view);
          }
          // Example: a root tagged "layout/activity_conversation_1" reaches this line, and the
          // message reads "The tag for activity_conversation is invalid. Received:
          // layout/activity_conversation_1".
          throw new IllegalArgumentException("The tag for activity_conversation is invalid. Received: " + tag);
        // Local id 3, activity_frame_call_bar, builds ComposeContainerBinding3. The unnumbered
        // ComposeContainerBinding is a different class, chosen by content_audio_call_overlay_popup
        // at local id 28.
        case  LAYOUT_ACTIVITYFRAMECALLBAR:
          if ("layout/activity_frame_call_bar_0".equals(tag)) {
            return new ComposeContainerBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_frame_call_bar is invalid. Received: " + tag);
        // Local id 4 requires an exact match on "layout/activity_incoming_video_call_0". A tag
        // such as "layout/activity_incoming_video_call_1" is rejected by the throw below instead
        // of returning null.
        case  LAYOUT_ACTIVITYINCOMINGVIDEOCALL:
          if ("layout/activity_incoming_video_call_0".equals(tag)) {
            return new CallControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_incoming_video_call is invalid. Received: " + tag);
        // Local id 5, activity_patient_main, produces BottomNavBinding2. Its sibling
        // activity_provider_main at 6 produces MainActivityBinding; the two are separate cases
        // with separate tag strings.
        case  LAYOUT_ACTIVITYPATIENTMAIN:
          if ("layout/activity_patient_main_0".equals(tag)) {
            return new BottomNavBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_patient_main is invalid. Received: " + tag);
        // Local id 6: only "layout/activity_provider_main_0" is accepted, and the result is
        // MainActivityBinding.
        case  LAYOUT_ACTIVITYPROVIDERMAIN:
          if ("layout/activity_provider_main_0".equals(tag)) {
            return new MainActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_provider_main is invalid. Received: " + tag);
        // Local id 7 maps activity_search to SearchContactsBinding. The tag check runs before
        // construction, so no binding object is created for a mismatched view.
        case  LAYOUT_ACTIVITYSEARCH:
          if ("layout/activity_search_0".equals(tag)) {
            return new SearchContactsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        // Local id 8: activity_video_call_new yields VideoCallBinding, while
        // activity_incoming_video_call at 4 yields CallControlsBinding. Each case checks its own
        // tag string.
        case  LAYOUT_ACTIVITYVIDEOCALLNEW:
          if ("layout/activity_video_call_new_0".equals(tag)) {
            return new VideoCallBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_call_new is invalid. Received: " + tag);
        // Local id 9: audio_attachment returns AudioPlayerBinding4, not the AudioPlayerBinding3
        // used for item_audio_attachment at 162.
        case  LAYOUT_AUDIOATTACHMENT:
          if ("layout/audio_attachment_0".equals(tag)) {
            return new AudioPlayerBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_attachment is invalid. Received: " + tag);
        // Local id 10: bottom_sheet_item_grid yields CardTextBinding. bottom_sheet_item_list at 11
        // uses VisitItemBinding, so the grid and list rows bind through different classes.
        case  LAYOUT_BOTTOMSHEETITEMGRID:
          if ("layout/bottom_sheet_item_grid_0".equals(tag)) {
            return new CardTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_item_grid is invalid. Received: " + tag);
        // Local id 11: a tag of "layout/bottom_sheet_item_list_0" returns a VisitItemBinding
        // wrapping the given component and view.
        case  LAYOUT_BOTTOMSHEETITEMLIST:
          if ("layout/bottom_sheet_item_list_0".equals(tag)) {
            return new VisitItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_item_list is invalid. Received: " + tag);
        // Local id 12, bottom_sheet_schedule_message, builds SwitchRowBinding3.
        // item_dialog_delivery at 185 uses SwitchRowBinding2, which is a separate class.
        case  LAYOUT_BOTTOMSHEETSCHEDULEMESSAGE:
          if ("layout/bottom_sheet_schedule_message_0".equals(tag)) {
            return new SwitchRowBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_schedule_message is invalid. Received: " + tag);
        // Local id 13: care_plan_instruction_bullet returns RobotoTextBinding4, one of four
        // RobotoText classes (unnumbered, 2, 3 and 4) chosen by different layouts in this switch.
        case  LAYOUT_CAREPLANINSTRUCTIONBULLET:
          if ("layout/care_plan_instruction_bullet_0".equals(tag)) {
            return new RobotoTextBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for care_plan_instruction_bullet is invalid. Received: " + tag);
        // Local id 14: care_plan_instructions yields CarePlanInstructionBinding. The class name is
        // singular and the layout name plural, which matters only when searching the code by name.
        case  LAYOUT_CAREPLANINSTRUCTIONS:
          if ("layout/care_plan_instructions_0".equals(tag)) {
            return new CarePlanInstructionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for care_plan_instructions is invalid. Received: " + tag);
        // Local id 15: care_plan_treatment maps to CarePlanTreatmentBinding2. With 13, 14 and
        // fragment_care_plan at 47, these are all the care_plan layouts in the table.
        case  LAYOUT_CAREPLANTREATMENT:
          if ("layout/care_plan_treatment_0".equals(tag)) {
            return new CarePlanTreatmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for care_plan_treatment is invalid. Received: " + tag);
        // Local id 16 starts the compose_attachment_* cases (16 to 19). These differ from the
        // composer_attachment_* cases at 22 to 24 by a single letter, and each spelling has its
        // own tag.
        case  LAYOUT_COMPOSEATTACHMENTAUDIO:
          if ("layout/compose_attachment_audio_0".equals(tag)) {
            return new AudioAttachmentMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for compose_attachment_audio is invalid. Received: " + tag);
        // Local id 17: "layout/compose_attachment_banner_button_0" yields CancelableTextBinding.
        // banner_button_attachment at 325 is a separate layout handled at the end of the switch.
        case  LAYOUT_COMPOSEATTACHMENTBANNERBUTTON:
          if ("layout/compose_attachment_banner_button_0".equals(tag)) {
            return new CancelableTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for compose_attachment_banner_button is invalid. Received: " + tag);
        // Local id 18: compose_attachment_photo returns AvatarCancelBinding for a correctly tagged
        // root.
        case  LAYOUT_COMPOSEATTACHMENTPHOTO:
          if ("layout/compose_attachment_photo_0".equals(tag)) {
            return new AvatarCancelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for compose_attachment_photo is invalid. Received: " + tag);
        // Local id 19: compose_attachment_video builds PhotoCropBinding, whereas
        // composer_attachment_video at 24 builds ImageActionBindingImpl.
        case  LAYOUT_COMPOSEATTACHMENTVIDEO:
          if ("layout/compose_attachment_video_0".equals(tag)) {
            return new PhotoCropBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for compose_attachment_video is invalid. Received: " + tag);
        // Local id 20: compose_checkout_plan yields CardPaymentBinding. fragment_checkout at 49 is
        // a different layout that yields PaymentStatusBinding.
        case  LAYOUT_COMPOSECHECKOUTPLAN:
          if ("layout/compose_checkout_plan_0".equals(tag)) {
            return new CardPaymentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for compose_checkout_plan is invalid. Received: " + tag);
        // Local id 21: compose_view yields ComposeViewBinding, while fragment_with_compose at 151
        // yields ComposeViewBinding2.
        case  LAYOUT_COMPOSEVIEW:
          if ("layout/compose_view_0".equals(tag)) {
            return new ComposeViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for compose_view is invalid. Received: " + tag);
        // Local id 22 begins the composer_attachment_* cases. The generic layout yields
        // CancelTextBinding, which is a different class from the CancelableTextBinding used at 17.
        case  LAYOUT_COMPOSERATTACHMENTGENERIC:
          if ("layout/composer_attachment_generic_0".equals(tag)) {
            return new CancelTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for composer_attachment_generic is invalid. Received: " + tag);
        // Local id 23: composer_attachment_image produces FrameImageBinding.
        case  LAYOUT_COMPOSERATTACHMENTIMAGE:
          if ("layout/composer_attachment_image_0".equals(tag)) {
            return new FrameImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for composer_attachment_image is invalid. Received: " + tag);
        // Local id 24: composer_attachment_video constructs ImageActionBindingImpl. The *Impl
        // classes are constructed here directly, with the same (component, view) arguments as
        // every other binding.
        case  LAYOUT_COMPOSERATTACHMENTVIDEO:
          if ("layout/composer_attachment_video_0".equals(tag)) {
            return new ImageActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for composer_attachment_video is invalid. Received: " + tag);
        // Local id 25: contact_detail_header yields ConversationActionsBinding. The
        // contact_details_* layouts that follow use the plural "details" and have their own ids.
        case  LAYOUT_CONTACTDETAILHEADER:
          if ("layout/contact_detail_header_0".equals(tag)) {
            return new ConversationActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_detail_header is invalid. Received: " + tag);
        // Local id 26: contact_details_email builds ContactInfoBinding3, while
        // edit_contact_details_phone at 32 builds the unnumbered ContactInfoBinding.
        case  LAYOUT_CONTACTDETAILSEMAIL:
          if ("layout/contact_details_email_0".equals(tag)) {
            return new ContactInfoBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_details_email is invalid. Received: " + tag);
        // Local id 27: contact_details_phone yields TitleSubtitleBinding.
        // item_visit_media_screen_header at 263 uses TitleSubtitleBinding2.
        case  LAYOUT_CONTACTDETAILSPHONE:
          if ("layout/contact_details_phone_0".equals(tag)) {
            return new TitleSubtitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_details_phone is invalid. Received: " + tag);
        // Local id 28: content_audio_call_overlay_popup produces ComposeContainerBinding, not the
        // numbered ComposeContainerBinding3 used by activity_frame_call_bar.
        case  LAYOUT_CONTENTAUDIOCALLOVERLAYPOPUP:
          if ("layout/content_audio_call_overlay_popup_0".equals(tag)) {
            return new ComposeContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_audio_call_overlay_popup is invalid. Received: " + tag);
        // Local id 29: content_conversation_overlay_popup yields VideoPreviewBinding.
        case  LAYOUT_CONTENTCONVERSATIONOVERLAYPOPUP:
          if ("layout/content_conversation_overlay_popup_0".equals(tag)) {
            return new VideoPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_conversation_overlay_popup is invalid. Received: " + tag);
        // Local id 30: dialog_delivery builds SheetBinding. item_dialog_delivery at 185 is a
        // separate layout mapped to SwitchRowBinding2.
        case  LAYOUT_DIALOGDELIVERY:
          if ("layout/dialog_delivery_0".equals(tag)) {
            return new SheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delivery is invalid. Received: " + tag);
        // Local id 31: edit_contact_details_email yields ContactFormBinding, and its phone
        // counterpart at 32 yields ContactInfoBinding.
        case  LAYOUT_EDITCONTACTDETAILSEMAIL:
          if ("layout/edit_contact_details_email_0".equals(tag)) {
            return new ContactFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_contact_details_email is invalid. Received: " + tag);
        // Local id 32: a matching tag returns ContactInfoBinding; any other tag reaches the throw
        // below, which reports edit_contact_details_phone.
        case  LAYOUT_EDITCONTACTDETAILSPHONE:
          if ("layout/edit_contact_details_phone_0".equals(tag)) {
            return new ContactInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_contact_details_phone is invalid. Received: " + tag);
        // Local id 33: empty_view_fragment_messages builds ScrollMessageBinding. fragment_messages
        // itself is 102, with MessageListBinding.
        case  LAYOUT_EMPTYVIEWFRAGMENTMESSAGES:
          if ("layout/empty_view_fragment_messages_0".equals(tag)) {
            return new ScrollMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_fragment_messages is invalid. Received: " + tag);
        // Local id 34: entity_profile_header yields JoinButtonBinding, separately from the
        // fragment_entity_profile pair at 85 and 86.
        case  LAYOUT_ENTITYPROFILEHEADER:
          if ("layout/entity_profile_header_0".equals(tag)) {
            return new JoinButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for entity_profile_header is invalid. Received: " + tag);
        // Local id 35: fingerprint_dialog_container yields FingerprintDialogBinding, and the
        // content layout at 36 yields FingerprintBinding. The two tags are checked independently.
        case  LAYOUT_FINGERPRINTDIALOGCONTAINER:
          if ("layout/fingerprint_dialog_container_0".equals(tag)) {
            return new FingerprintDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fingerprint_dialog_container is invalid. Received: " + tag);
        // Local id 36: fingerprint_dialog_content builds FingerprintBinding for a root tagged
        // "layout/fingerprint_dialog_content_0".
        case  LAYOUT_FINGERPRINTDIALOGCONTENT:
          if ("layout/fingerprint_dialog_content_0".equals(tag)) {
            return new FingerprintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fingerprint_dialog_content is invalid. Received: " + tag);
        // Local id 37 is the first fragment_* case in the main run: fragment_account_login yields
        // SignInBinding.
        case  LAYOUT_FRAGMENTACCOUNTLOGIN:
          if ("layout/fragment_account_login_0".equals(tag)) {
            return new SignInBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_login is invalid. Received: " + tag);
        // Local id 38: fragment_account_two_fa builds VerifyCodeBinding2. fragment_two_fa at 909
        // is a different layout with FragmentTwoFaBinding, and fragment_check_verification_code at
        // 48 uses VerifyCodeBinding.
        case  LAYOUT_FRAGMENTACCOUNTTWOFA:
          if ("layout/fragment_account_two_fa_0".equals(tag)) {
            return new VerifyCodeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_two_fa is invalid. Received: " + tag);
        // Local id 39: fragment_add_number yields ToolbarFormBinding.
        case  LAYOUT_FRAGMENTADDNUMBER:
          if ("layout/fragment_add_number_0".equals(tag)) {
            return new ToolbarFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_number is invalid. Received: " + tag);
        // Local id 40: fragment_agreements produces ContentLayoutBinding when its root carries
        // "layout/fragment_agreements_0".
        case  LAYOUT_FRAGMENTAGREEMENTS:
          if ("layout/fragment_agreements_0".equals(tag)) {
            return new ContentLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_agreements is invalid. Received: " + tag);
        // Local id 41: fragment_area_code returns EditFieldBinding, while fragment_area_code_new
        // at 42 returns SearchBarBinding2. The two area-code layouts bind through unrelated
        // classes.
        case  LAYOUT_FRAGMENTAREACODE:
          if ("layout/fragment_area_code_0".equals(tag)) {
            return new EditFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_area_code is invalid. Received: " + tag);
        // Local id 42: fragment_area_code_new builds SearchBarBinding2, one of five SearchBar
        // classes (unnumbered, 2, 3, 4 and 5) used across this switch.
        case  LAYOUT_FRAGMENTAREACODENEW:
          if ("layout/fragment_area_code_new_0".equals(tag)) {
            return new SearchBarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_area_code_new is invalid. Received: " + tag);
        // Local id 43: fragment_audio_player yields AudioAttachmentContainerBinding.
        case  LAYOUT_FRAGMENTAUDIOPLAYER:
          if ("layout/fragment_audio_player_0".equals(tag)) {
            return new AudioAttachmentContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_player is invalid. Received: " + tag);
        // Local id 44: fragment_autoresponders builds ChannelListBinding, and
        // fragment_edit_autoresponders at 72 builds ChannelSettingsBinding.
        case  LAYOUT_FRAGMENTAUTORESPONDERS:
          if ("layout/fragment_autoresponders_0".equals(tag)) {
            return new ChannelListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_autoresponders is invalid. Received: " + tag);
        // Local id 45: fragment_bottom_sheet yields TextGridBinding.
        case  LAYOUT_FRAGMENTBOTTOMSHEET:
          if ("layout/fragment_bottom_sheet_0".equals(tag)) {
            return new TextGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet is invalid. Received: " + tag);
        // Local id 46: fragment_camera yields CameraBinding, one of the few pairs whose class name
        // echoes the layout name. The tag must still match exactly.
        case  LAYOUT_FRAGMENTCAMERA:
          if ("layout/fragment_camera_0".equals(tag)) {
            return new CameraBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
        // Local id 47: fragment_care_plan yields CarePlanBinding.
        case  LAYOUT_FRAGMENTCAREPLAN:
          if ("layout/fragment_care_plan_0".equals(tag)) {
            return new CarePlanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_care_plan is invalid. Received: " + tag);
        // Local id 48: fragment_check_verification_code builds VerifyCodeBinding.
        case  LAYOUT_FRAGMENTCHECKVERIFICATIONCODE:
          if ("layout/fragment_check_verification_code_0".equals(tag)) {
            return new VerifyCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_verification_code is invalid. Received: " + tag);
        // Local id 49, the last value of the first contiguous run: fragment_checkout yields
        // PaymentStatusBinding.
        case  LAYOUT_FRAGMENTCHECKOUT:
          if ("layout/fragment_checkout_0".equals(tag)) {
            return new PaymentStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tag);
        // Local id 961. This case sits before the 901 block in the switch. Because every case
        // returns or throws, its position changes nothing. new_team_thread yields
        // NewTeamThreadBinding.
        case  LAYOUT_NEWTEAMTHREAD:
          if ("layout/new_team_thread_0".equals(tag)) {
            return new NewTeamThreadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_team_thread is invalid. Received: " + tag);
        // Local id 962: item_member builds ItemMemberBinding. It is a separate layout from the
        // item_* run at 155 to 272, with its own value block.
        case  LAYOUT_ITEMMEMBER:
          if ("layout/item_member_0".equals(tag)) {
            return new ItemMemberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member is invalid. Received: " + tag);
        // Local id 901 opens the 901 to 919 block: fragment_loading yields FragmentLoadingBinding.
        case  LAYOUT_FRAGMENTLOADING:
          if ("layout/fragment_loading_0".equals(tag)) {
            return new FragmentLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loading is invalid. Received: " + tag);
        // Local id 902: fragment_plans yields FragmentPlansBinding.
        case  LAYOUT_FRAGMENTPLANS:
          if ("layout/fragment_plans_0".equals(tag)) {
            return new FragmentPlansBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plans is invalid. Received: " + tag);
        // Local id 903: fragment_subscription builds FragmentSubscriptionBinding.
        case  LAYOUT_FRAGMENTSUBSCRIPTION:
          if ("layout/fragment_subscription_0".equals(tag)) {
            return new FragmentSubscriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
        // Local id 904: fragment_plan_features yields FragmentPlanFeaturesBinding.
        case  LAYOUT_FRAGMENTPLANFEATURES:
          if ("layout/fragment_plan_features_0".equals(tag)) {
            return new FragmentPlanFeaturesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plan_features is invalid. Received: " + tag);
        // Local id 905: fragment_confirmation yields ConfirmationBinding. fragment_you_are_joining
        // at 152 yields ConfirmationScreenBinding, and fragment_submission_confirmation at 132 has
        // its own class.
        case  LAYOUT_FRAGMENTCONFIRMATION:
          if ("layout/fragment_confirmation_0".equals(tag)) {
            return new ConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirmation is invalid. Received: " + tag);
        // Local id 906: fragment_view_pager builds FragmentViewPagerBinding. fragment_pager at 107
        // is a separate layout with PagerScreenBinding.
        case  LAYOUT_FRAGMENTVIEWPAGER:
          if ("layout/fragment_view_pager_0".equals(tag)) {
            return new FragmentViewPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_pager is invalid. Received: " + tag);
        // Local id 907: fragment_confirm_phone_number yields FragmentConfirmPhoneNumberBinding.
        case  LAYOUT_FRAGMENTCONFIRMPHONENUMBER:
          if ("layout/fragment_confirm_phone_number_0".equals(tag)) {
            return new FragmentConfirmPhoneNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_phone_number is invalid. Received: " + tag);
        // Local id 908: fragment_connect_confirmation yields FragmentConnectConfirmationBinding.
        case  LAYOUT_FRAGMENTCONNECTCONFIRMATION:
          if ("layout/fragment_connect_confirmation_0".equals(tag)) {
            return new FragmentConnectConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connect_confirmation is invalid. Received: " + tag);
        // Local id 909: fragment_two_fa builds FragmentTwoFaBinding, separately from
        // fragment_account_two_fa at 38.
        case  LAYOUT_FRAGMENTTWOFA:
          if ("layout/fragment_two_fa_0".equals(tag)) {
            return new FragmentTwoFaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_two_fa is invalid. Received: " + tag);
        // Local id 910: fragment_two_fa_help yields FragmentTwoFaHelpBinding. Its tag is not
        // accepted by case 909, since matching is by whole string.
        case  LAYOUT_FRAGMENTTWOFAHELP:
          if ("layout/fragment_two_fa_help_0".equals(tag)) {
            return new FragmentTwoFaHelpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_two_fa_help is invalid. Received: " + tag);
        // Local id 911: first_ever builds FirstEverBinding.
        case  LAYOUT_FIRSTEVER:
          if ("layout/first_ever_0".equals(tag)) {
            return new FirstEverBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for first_ever is invalid. Received: " + tag);
        // Local id 912: fragment_setup_profile_patient yields FragmentSetupProfilePatientBinding.
        // The reordered name fragment_setup_patient_profile at 127 yields PersonalInfoBinding, so
        // the word order in the tag decides which branch runs.
        case  LAYOUT_FRAGMENTSETUPPROFILEPATIENT:
          if ("layout/fragment_setup_profile_patient_0".equals(tag)) {
            return new FragmentSetupProfilePatientBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setup_profile_patient is invalid. Received: " + tag);
        // Local id 913: create_account_patient builds CreateAccountPatientBinding.
        case  LAYOUT_CREATEACCOUNTPATIENT:
          if ("layout/create_account_patient_0".equals(tag)) {
            return new CreateAccountPatientBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for create_account_patient is invalid. Received: " + tag);
        // Local id 914: last_patient_nux yields LastPatientNuxBinding.
        case  LAYOUT_LASTPATIENTNUX:
          if ("layout/last_patient_nux_0".equals(tag)) {
            return new LastPatientNuxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for last_patient_nux is invalid. Received: " + tag);
        // Local id 915: fragment_no_providers builds FragmentNoProvidersBinding.
        case  LAYOUT_FRAGMENTNOPROVIDERS:
          if ("layout/fragment_no_providers_0".equals(tag)) {
            return new FragmentNoProvidersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_providers is invalid. Received: " + tag);
        // Local id 916: fragment_no_provider_confirmation, with a singular "provider", yields
        // FragmentNoProviderConfirmationBinding. The plural fragment_no_providers_confirmation is
        // the case for 105.
        case  LAYOUT_FRAGMENTNOPROVIDERCONFIRMATION:
          if ("layout/fragment_no_provider_confirmation_0".equals(tag)) {
            return new FragmentNoProviderConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_provider_confirmation is invalid. Received: " + tag);
        // Local id 917: nux_phone_number yields NuxPhoneNumberBinding.
        case  LAYOUT_NUXPHONENUMBER:
          if ("layout/nux_phone_number_0".equals(tag)) {
            return new NuxPhoneNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nux_phone_number is invalid. Received: " + tag);
        // Local id 918: resend_code_sheet builds ResendCodeSheetBinding. fragment_resend_code_sms
        // at 122 is a different layout.
        case  LAYOUT_RESENDCODESHEET:
          if ("layout/resend_code_sheet_0".equals(tag)) {
            return new ResendCodeSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for resend_code_sheet is invalid. Received: " + tag);
        // Local id 919, the last of the 901 block: provider_patient_chooser_fragment yields
        // ProviderPatientChooserFragmentBinding.
        case  LAYOUT_PROVIDERPATIENTCHOOSERFRAGMENT:
          if ("layout/provider_patient_chooser_fragment_0".equals(tag)) {
            return new ProviderPatientChooserFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for provider_patient_chooser_fragment is invalid. Received: " + tag);
        // Local id 50 resumes the main run: fragment_choose_account_type yields
        // ProviderSelectBinding.
        case  LAYOUT_FRAGMENTCHOOSEACCOUNTTYPE:
          if ("layout/fragment_choose_account_type_0".equals(tag)) {
            return new ProviderSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_account_type is invalid. Received: " + tag);
        // Local id 51: fragment_choose_email builds EditTextToolbarBinding, while
        // fragment_create_domain at 64 uses EditTextAltToolbarBinding.
        case  LAYOUT_FRAGMENTCHOOSEEMAIL:
          if ("layout/fragment_choose_email_0".equals(tag)) {
            return new EditTextToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_email is invalid. Received: " + tag);
        // Local id 52: fragment_clinic yields InsetHeaderBinding.
        case  LAYOUT_FRAGMENTCLINIC:
          if ("layout/fragment_clinic_0".equals(tag)) {
            return new InsetHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clinic is invalid. Received: " + tag);
        // Local id 53 starts the fragment_composer* cases (53 to 57). Each uses a different
        // Composer* class, and only the tag string tells them apart.
        case  LAYOUT_FRAGMENTCOMPOSER:
          if ("layout/fragment_composer_0".equals(tag)) {
            return new ComposerFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_composer is invalid. Received: " + tag);
        // Local id 54: fragment_composer_standalone_auto_reply yields ComposerInputBinding.
        case  LAYOUT_FRAGMENTCOMPOSERSTANDALONEAUTOREPLY:
          if ("layout/fragment_composer_standalone_auto_reply_0".equals(tag)) {
            return new ComposerInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_composer_standalone_auto_reply is invalid. Received: " + tag);
        // Local id 55: fragment_composer_standalone_auto_responder builds ComposerItemBinding.
        // auto_reply and auto_responder are separate layouts at 54 and 55.
        case  LAYOUT_FRAGMENTCOMPOSERSTANDALONEAUTORESPONDER:
          if ("layout/fragment_composer_standalone_auto_responder_0".equals(tag)) {
            return new ComposerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_composer_standalone_auto_responder is invalid. Received: " + tag);
        // Local id 56: fragment_composer_standalone_edit_scheduled_message yields
        // ComposerBarBinding.
        case  LAYOUT_FRAGMENTCOMPOSERSTANDALONEEDITSCHEDULEDMESSAGE:
          if ("layout/fragment_composer_standalone_edit_scheduled_message_0".equals(tag)) {
            return new ComposerBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_composer_standalone_edit_scheduled_message is invalid. Received: " + tag);
        // Local id 57: fragment_composer_standalone_saved_message builds ComposerBinding6, while
        // fragment_saved_message at 124 builds ComposerBinding7.
        case  LAYOUT_FRAGMENTCOMPOSERSTANDALONESAVEDMESSAGE:
          if ("layout/fragment_composer_standalone_saved_message_0".equals(tag)) {
            return new ComposerBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_composer_standalone_saved_message is invalid. Received: " + tag);
        // Local id 58: fragment_contact_detail yields ContactDetailBinding2, and its _end variant
        // at 59 yields ContactDetailBinding3.
        case  LAYOUT_FRAGMENTCONTACTDETAIL:
          if ("layout/fragment_contact_detail_0".equals(tag)) {
            return new ContactDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_detail is invalid. Received: " + tag);
        // Local id 59, fragment_contact_detail_end. Because equals compares whole strings, a root
        // tagged "layout/fragment_contact_detail_0" arriving under this id would throw here
        // instead of falling back to case 58.
        case  LAYOUT_FRAGMENTCONTACTDETAILEND:
          if ("layout/fragment_contact_detail_end_0".equals(tag)) {
            return new ContactDetailBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_detail_end is invalid. Received: " + tag);
        // Local id 60: fragment_contact_groups_picker yields ListBinding.
        case  LAYOUT_FRAGMENTCONTACTGROUPSPICKER:
          if ("layout/fragment_contact_groups_picker_0".equals(tag)) {
            return new ListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_groups_picker is invalid. Received: " + tag);
        // Local id 61: fragment_contacts_list builds ContactsListBindingImpl.
        case  LAYOUT_FRAGMENTCONTACTSLIST:
          if ("layout/fragment_contacts_list_0".equals(tag)) {
            return new ContactsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contacts_list is invalid. Received: " + tag);
        // Local id 62: fragment_conversation yields MessagesBinding. activity_conversation at 2
        // and fragment_patient_conversation at 108 are separate cases.
        case  LAYOUT_FRAGMENTCONVERSATION:
          if ("layout/fragment_conversation_0".equals(tag)) {
            return new MessagesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversation is invalid. Received: " + tag);
        // Local id 63: fragment_conversation_add_tags builds SearchBinding.
        case  LAYOUT_FRAGMENTCONVERSATIONADDTAGS:
          if ("layout/fragment_conversation_add_tags_0".equals(tag)) {
            return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversation_add_tags is invalid. Received: " + tag);
        // Local id 64: fragment_create_domain yields EditTextAltToolbarBinding.
        case  LAYOUT_FRAGMENTCREATEDOMAIN:
          if ("layout/fragment_create_domain_0".equals(tag)) {
            return new EditTextAltToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_domain is invalid. Received: " + tag);
        // Local id 65: fragment_create_new_conversation yields ComposeFormBinding.
        case  LAYOUT_FRAGMENTCREATENEWCONVERSATION:
          if ("layout/fragment_create_new_conversation_0".equals(tag)) {
            return new ComposeFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_new_conversation is invalid. Received: " + tag);
        // Local id 66: fragment_create_new_list builds ToolbarProgressBinding.
        case  LAYOUT_FRAGMENTCREATENEWLIST:
          if ("layout/fragment_create_new_list_0".equals(tag)) {
            return new ToolbarProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_new_list is invalid. Received: " + tag);
        // Local id 67: fragment_create_new_or_join_existing_org yields OnboardingChoiceBinding.
        // fragment_join_existing_organization at 97 spells out the last word and is a separate
        // case.
        case  LAYOUT_FRAGMENTCREATENEWORJOINEXISTINGORG:
          if ("layout/fragment_create_new_or_join_existing_org_0".equals(tag)) {
            return new OnboardingChoiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_new_or_join_existing_org is invalid. Received: " + tag);
        // Local id 68: fragment_credit_card builds CardEntryBinding.
        case  LAYOUT_FRAGMENTCREDITCARD:
          if ("layout/fragment_credit_card_0".equals(tag)) {
            return new CardEntryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_card is invalid. Received: " + tag);
        // Local id 69: fragment_detect_invite yields ProgressIndicatorBinding.
        case  LAYOUT_FRAGMENTDETECTINVITE:
          if ("layout/fragment_detect_invite_0".equals(tag)) {
            return new ProgressIndicatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detect_invite is invalid. Received: " + tag);
        // Local id 70: fragment_download yields TwoLabelProgressBinding.
        case  LAYOUT_FRAGMENTDOWNLOAD:
          if ("layout/fragment_download_0".equals(tag)) {
            return new TwoLabelProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download is invalid. Received: " + tag);
        // Local id 71: fragment_edit_address builds ClinicEditBinding, and fragment_edit_section
        // at 75 builds ClinicEditBinding2.
        case  LAYOUT_FRAGMENTEDITADDRESS:
          if ("layout/fragment_edit_address_0".equals(tag)) {
            return new ClinicEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_address is invalid. Received: " + tag);
        // Local id 72: fragment_edit_autoresponders yields ChannelSettingsBinding.
        case  LAYOUT_FRAGMENTEDITAUTORESPONDERS:
          if ("layout/fragment_edit_autoresponders_0".equals(tag)) {
            return new ChannelSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_autoresponders is invalid. Received: " + tag);
        // Local id 73: fragment_edit_contact_details builds ContactBinding.
        case  LAYOUT_FRAGMENTEDITCONTACTDETAILS:
          if ("layout/fragment_edit_contact_details_0".equals(tag)) {
            return new ContactBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_contact_details is invalid. Received: " + tag);
        // Local id 74: fragment_edit_custom_field yields SearchBarBinding5.
        case  LAYOUT_FRAGMENTEDITCUSTOMFIELD:
          if ("layout/fragment_edit_custom_field_0".equals(tag)) {
            return new SearchBarBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_custom_field is invalid. Received: " + tag);
        // Local id 75: fragment_edit_section yields ClinicEditBinding2.
        case  LAYOUT_FRAGMENTEDITSECTION:
          if ("layout/fragment_edit_section_0".equals(tag)) {
            return new ClinicEditBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_section is invalid. Received: " + tag);
        // Local id 76: fragment_edit_text_expanded builds BottomBarBinding.
        case  LAYOUT_FRAGMENTEDITTEXTEXPANDED:
          if ("layout/fragment_edit_text_expanded_0".equals(tag)) {
            return new BottomBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_text_expanded is invalid. Received: " + tag);
        // Local id 77: fragment_email_setup_summary yields OrganizationEmailTipsBinding, while
        // fragment_phone_setup_summary at 114 yields SettingsBinding.
        case  LAYOUT_FRAGMENTEMAILSETUPSUMMARY:
          if ("layout/fragment_email_setup_summary_0".equals(tag)) {
            return new OrganizationEmailTipsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_setup_summary is invalid. Received: " + tag);
        // Local id 78: fragment_enable_fingerprints yields BiometricLoginBinding.
        case  LAYOUT_FRAGMENTENABLEFINGERPRINTS:
          if ("layout/fragment_enable_fingerprints_0".equals(tag)) {
            return new BiometricLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enable_fingerprints is invalid. Received: " + tag);
        // Local id 79: fragment_enable_notifications builds NotificationPermissionBinding.
        case  LAYOUT_FRAGMENTENABLENOTIFICATIONS:
          if ("layout/fragment_enable_notifications_0".equals(tag)) {
            return new NotificationPermissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enable_notifications is invalid. Received: " + tag);
        // Local id 80: fragment_enter_mobile_number yields MobileNumberBinding.
        case  LAYOUT_FRAGMENTENTERMOBILENUMBER:
          if ("layout/fragment_enter_mobile_number_0".equals(tag)) {
            return new MobileNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_mobile_number is invalid. Received: " + tag);
        // Local id 81: fragment_enter_provider_mobile_number builds PhoneNumberBinding. It is not
        // the fragment_enter_provider_phone_number layout of the next case.
        case  LAYOUT_FRAGMENTENTERPROVIDERMOBILENUMBER:
          if ("layout/fragment_enter_provider_mobile_number_0".equals(tag)) {
            return new PhoneNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_provider_mobile_number is invalid. Received: " + tag);
        // Local id 322, placed between 81 and 82. The switch keys on values, so this position in
        // the source has no effect. fragment_enter_provider_phone_number yields
        // EnterProviderPhoneNumberBinding.
        case  LAYOUT_FRAGMENTENTERPROVIDERPHONENUMBER:
          if ("layout/fragment_enter_provider_phone_number_0".equals(tag)) {
            return new EnterProviderPhoneNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_provider_phone_number is invalid. Received: " + tag);
        // Local id 82: fragment_enter_provider_spruce_link yields SpruceLinkBinding.
        case  LAYOUT_FRAGMENTENTERPROVIDERSPRUCELINK:
          if ("layout/fragment_enter_provider_spruce_link_0".equals(tag)) {
            return new SpruceLinkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_provider_spruce_link is invalid. Received: " + tag);
        // Local id 83: fragment_entity_picker builds ListPageBinding, and its assign_conversation
        // variant at 84 builds ToolbarRecyclerBinding2.
        case  LAYOUT_FRAGMENTENTITYPICKER:
          if ("layout/fragment_entity_picker_0".equals(tag)) {
            return new ListPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_entity_picker is invalid. Received: " + tag);
        // Local id 84: fragment_entity_picker_assign_conversation yields ToolbarRecyclerBinding2,
        // while fragment_visit_review at 145 yields the unnumbered ToolbarRecyclerBinding.
        case  LAYOUT_FRAGMENTENTITYPICKERASSIGNCONVERSATION:
          if ("layout/fragment_entity_picker_assign_conversation_0".equals(tag)) {
            return new ToolbarRecyclerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_entity_picker_assign_conversation is invalid. Received: " + tag);
        // Local id 85: fragment_entity_profile builds EntityProfileBinding2.
        case  LAYOUT_FRAGMENTENTITYPROFILE:
          if ("layout/fragment_entity_profile_0".equals(tag)) {
            return new EntityProfileBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_entity_profile is invalid. Received: " + tag);
        // Local id 86: fragment_entity_profile_end yields EntityProfileBinding3.
        case  LAYOUT_FRAGMENTENTITYPROFILEEND:
          if ("layout/fragment_entity_profile_end_0".equals(tag)) {
            return new EntityProfileBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_entity_profile_end is invalid. Received: " + tag);
        // Local id 87: fragment_entity_search builds ListSearchBinding.
        case  LAYOUT_FRAGMENTENTITYSEARCH:
          if ("layout/fragment_entity_search_0".equals(tag)) {
            return new ListSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_entity_search is invalid. Received: " + tag);
        // Local id 88: fragment_find_spruce_profile yields ProfileEditBinding.
        case  LAYOUT_FRAGMENTFINDSPRUCEPROFILE:
          if ("layout/fragment_find_spruce_profile_0".equals(tag)) {
            return new ProfileEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_spruce_profile is invalid. Received: " + tag);
        // Local id 89: fragment_full_screen_image builds PhotoBinding, while fragment_image at 93
        // builds PhotoItemBinding.
        case  LAYOUT_FRAGMENTFULLSCREENIMAGE:
          if ("layout/fragment_full_screen_image_0".equals(tag)) {
            return new PhotoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_screen_image is invalid. Received: " + tag);
        // Local id 90: fragment_get_care yields MotionHeaderRecyclerBinding, while
        // fragment_patient_settings at 109 yields MotionHeaderBinding.
        case  LAYOUT_FRAGMENTGETCARE:
          if ("layout/fragment_get_care_0".equals(tag)) {
            return new MotionHeaderRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_get_care is invalid. Received: " + tag);
        // Local id 91: fragment_horizontal_progress builds LabeledTextBinding.
        case  LAYOUT_FRAGMENTHORIZONTALPROGRESS:
          if ("layout/fragment_horizontal_progress_0".equals(tag)) {
            return new LabeledTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_horizontal_progress is invalid. Received: " + tag);
        // Local id 92: fragment_how_spruce_works yields AssociateInviteConfirmationBinding.
        case  LAYOUT_FRAGMENTHOWSPRUCEWORKS:
          if ("layout/fragment_how_spruce_works_0".equals(tag)) {
            return new AssociateInviteConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_how_spruce_works is invalid. Received: " + tag);
        // Local id 93: fragment_image builds PhotoItemBinding.
        case  LAYOUT_FRAGMENTIMAGE:
          if ("layout/fragment_image_0".equals(tag)) {
            return new PhotoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
        // Local id 94 begins the three inbox cases: fragment_inbox yields ThreadListBinding,
        // fragment_inbox_patient at 95 yields ThreadListBinding2, and fragment_inbox_search at 96
        // yields InsetGuidelinesBinding.
        case  LAYOUT_FRAGMENTINBOX:
          if ("layout/fragment_inbox_0".equals(tag)) {
            return new ThreadListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inbox is invalid. Received: " + tag);
        // Local id 95: fragment_inbox_patient builds ThreadListBinding2.
        case  LAYOUT_FRAGMENTINBOXPATIENT:
          if ("layout/fragment_inbox_patient_0".equals(tag)) {
            return new ThreadListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inbox_patient is invalid. Received: " + tag);
        // Local id 96: fragment_inbox_search yields InsetGuidelinesBinding.
        case  LAYOUT_FRAGMENTINBOXSEARCH:
          if ("layout/fragment_inbox_search_0".equals(tag)) {
            return new InsetGuidelinesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inbox_search is invalid. Received: " + tag);
        // Local id 97: fragment_join_existing_organization builds SupportFragmentBinding.
        case  LAYOUT_FRAGMENTJOINEXISTINGORGANIZATION:
          if ("layout/fragment_join_existing_organization_0".equals(tag)) {
            return new SupportFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_join_existing_organization is invalid. Received: " + tag);
        // Local id 98: fragment_lead_form_new yields MotionFormBinding.
        case  LAYOUT_FRAGMENTLEADFORMNEW:
          if ("layout/fragment_lead_form_new_0".equals(tag)) {
            return new MotionFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lead_form_new is invalid. Received: " + tag);
        // Local id 99: fragment_list_picker builds ListPickerBinding2.
        case  LAYOUT_FRAGMENTLISTPICKER:
          if ("layout/fragment_list_picker_0".equals(tag)) {
            return new ListPickerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_picker is invalid. Received: " + tag);
        // Local id 100: fragment_locate_your_doctor yields LoginOptionsBinding.
        case  LAYOUT_FRAGMENTLOCATEYOURDOCTOR:
          if ("layout/fragment_locate_your_doctor_0".equals(tag)) {
            return new LoginOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_locate_your_doctor is invalid. Received: " + tag);
        // Local id 101: fragment_message_details builds ListScreenBinding3, and
        // fragment_patient_start_visit at 110 builds the unnumbered ListScreenBinding.
        case  LAYOUT_FRAGMENTMESSAGEDETAILS:
          if ("layout/fragment_message_details_0".equals(tag)) {
            return new ListScreenBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_details is invalid. Received: " + tag);
        // Local id 102: fragment_messages yields MessageListBinding.
        case  LAYOUT_FRAGMENTMESSAGES:
          if ("layout/fragment_messages_0".equals(tag)) {
            return new MessageListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_messages is invalid. Received: " + tag);
        // Local id 103: fragment_name_your_clinic builds TitleEditNextBinding.
        case  LAYOUT_FRAGMENTNAMEYOURCLINIC:
          if ("layout/fragment_name_your_clinic_0".equals(tag)) {
            return new TitleEditNextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_name_your_clinic is invalid. Received: " + tag);
        // Local id 104: fragment_new_fax yields ToolbarEditBinding, and fragment_payment_request
        // at 112 yields ToolbarEditTextBinding.
        case  LAYOUT_FRAGMENTNEWFAX:
          if ("layout/fragment_new_fax_0".equals(tag)) {
            return new ToolbarEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_fax is invalid. Received: " + tag);
        // Local id 105: fragment_no_providers_confirmation, with a plural "providers", builds
        // MediumTextBinding. The singular fragment_no_provider_confirmation is local id 916.
        case  LAYOUT_FRAGMENTNOPROVIDERSCONFIRMATION:
          if ("layout/fragment_no_providers_confirmation_0".equals(tag)) {
            return new MediumTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_providers_confirmation is invalid. Received: " + tag);
        // Local id 106: fragment_numbers_to_ring yields RalriRoBinding2.
        case  LAYOUT_FRAGMENTNUMBERSTORING:
          if ("layout/fragment_numbers_to_ring_0".equals(tag)) {
            return new RalriRoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_numbers_to_ring is invalid. Received: " + tag);
        // Local id 107: fragment_pager builds PagerScreenBinding.
        case  LAYOUT_FRAGMENTPAGER:
          if ("layout/fragment_pager_0".equals(tag)) {
            return new PagerScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pager is invalid. Received: " + tag);
        // Local id 108: fragment_patient_conversation yields InviteBoxBinding.
        case  LAYOUT_FRAGMENTPATIENTCONVERSATION:
          if ("layout/fragment_patient_conversation_0".equals(tag)) {
            return new InviteBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_patient_conversation is invalid. Received: " + tag);
        // Local id 109: fragment_patient_settings builds MotionHeaderBinding.
        case  LAYOUT_FRAGMENTPATIENTSETTINGS:
          if ("layout/fragment_patient_settings_0".equals(tag)) {
            return new MotionHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_patient_settings is invalid. Received: " + tag);
        // Local id 110: fragment_patient_start_visit yields ListScreenBinding.
        case  LAYOUT_FRAGMENTPATIENTSTARTVISIT:
          if ("layout/fragment_patient_start_visit_0".equals(tag)) {
            return new ListScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_patient_start_visit is invalid. Received: " + tag);
        // Local id 111: fragment_payment_method builds RadioGroupBinding, while the row layout
        // payment_method_item at 280 builds RadioButtonBinding.
        case  LAYOUT_FRAGMENTPAYMENTMETHOD:
          if ("layout/fragment_payment_method_0".equals(tag)) {
            return new RadioGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_method is invalid. Received: " + tag);
        // Local id 112: fragment_payment_request yields ToolbarEditTextBinding.
        case  LAYOUT_FRAGMENTPAYMENTREQUEST:
          if ("layout/fragment_payment_request_0".equals(tag)) {
            return new ToolbarEditTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_request is invalid. Received: " + tag);
        // Local id 113: fragment_phone_configuration builds ProgressListBinding2.
        case  LAYOUT_FRAGMENTPHONECONFIGURATION:
          if ("layout/fragment_phone_configuration_0".equals(tag)) {
            return new ProgressListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_configuration is invalid. Received: " + tag);
        // Local id 114: fragment_phone_setup_summary yields SettingsBinding, and
        // fragment_phone_tree at 115 yields SettingsBinding2.
        case  LAYOUT_FRAGMENTPHONESETUPSUMMARY:
          if ("layout/fragment_phone_setup_summary_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_setup_summary is invalid. Received: " + tag);
        // Local id 115: fragment_phone_tree builds SettingsBinding2.
        case  LAYOUT_FRAGMENTPHONETREE:
          if ("layout/fragment_phone_tree_0".equals(tag)) {
            return new SettingsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_tree is invalid. Received: " + tag);
        // Local id 116: fragment_progress_webview yields ProgressFrameBinding. fragment_webview at
        // 149 and fragment_web at 148 are separate cases.
        case  LAYOUT_FRAGMENTPROGRESSWEBVIEW:
          if ("layout/fragment_progress_webview_0".equals(tag)) {
            return new ProgressFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_progress_webview is invalid. Received: " + tag);
        // Local id 117: fragment_provider_attach_visit builds LightningListBinding.
        case  LAYOUT_FRAGMENTPROVIDERATTACHVISIT:
          if ("layout/fragment_provider_attach_visit_0".equals(tag)) {
            return new LightningListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_provider_attach_visit is invalid. Received: " + tag);
        // Local id 118: fragment_provider_loggedin_invite yields SingleFrameBinding. The tag
        // spells "loggedin" as one word.
        case  LAYOUT_FRAGMENTPROVIDERLOGGEDININVITE:
          if ("layout/fragment_provider_loggedin_invite_0".equals(tag)) {
            return new SingleFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_provider_loggedin_invite is invalid. Received: " + tag);
        // Local id 119: fragment_provider_no_invite_detected builds SubtitleNextBinding.
        case  LAYOUT_FRAGMENTPROVIDERNOINVITEDETECTED:
          if ("layout/fragment_provider_no_invite_detected_0".equals(tag)) {
            return new SubtitleNextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_provider_no_invite_detected is invalid. Received: " + tag);
        // Local id 120: fragment_provider_on_spruce yields ClinicChoiceBinding.
        case  LAYOUT_FRAGMENTPROVIDERONSPRUCE:
          if ("layout/fragment_provider_on_spruce_0".equals(tag)) {
            return new ClinicChoiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_provider_on_spruce is invalid. Received: " + tag);
        // Local id 121: fragment_public_profile builds WebViewLayoutBinding.
        case  LAYOUT_FRAGMENTPUBLICPROFILE:
          if ("layout/fragment_public_profile_0".equals(tag)) {
            return new WebViewLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_public_profile is invalid. Received: " + tag);
        // Local id 122: fragment_resend_code_sms yields CallCodeFormBinding.
        case  LAYOUT_FRAGMENTRESENDCODESMS:
          if ("layout/fragment_resend_code_sms_0".equals(tag)) {
            return new CallCodeFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resend_code_sms is invalid. Received: " + tag);
        // Local id 123: fragment_reset_password builds EmailVerifyBinding.
        case  LAYOUT_FRAGMENTRESETPASSWORD:
          if ("layout/fragment_reset_password_0".equals(tag)) {
            return new EmailVerifyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        // Local id 124: fragment_saved_message yields ComposerBinding7. item_saved_message at 225
        // is a row layout with MessageBodyBinding.
        case  LAYOUT_FRAGMENTSAVEDMESSAGE:
          if ("layout/fragment_saved_message_0".equals(tag)) {
            return new ComposerBinding7(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_saved_message is invalid. Received: " + tag);
        // Local id 125: fragment_search_header builds SearchToolbarBinding.
        case  LAYOUT_FRAGMENTSEARCHHEADER:
          if ("layout/fragment_search_header_0".equals(tag)) {
            return new SearchToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_header is invalid. Received: " + tag);
        // Local id 126: fragment_security yields SettingsItemBinding.
        case  LAYOUT_FRAGMENTSECURITY:
          if ("layout/fragment_security_0".equals(tag)) {
            return new SettingsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_security is invalid. Received: " + tag);
        // Local id 127: fragment_setup_patient_profile builds PersonalInfoBinding; compare
        // fragment_setup_profile_patient at 912.
        case  LAYOUT_FRAGMENTSETUPPATIENTPROFILE:
          if ("layout/fragment_setup_patient_profile_0".equals(tag)) {
            return new PersonalInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setup_patient_profile is invalid. Received: " + tag);
        // Local id 128: fragment_setup_provider_profile yields NameEntryBinding.
        case  LAYOUT_FRAGMENTSETUPPROVIDERPROFILE:
          if ("layout/fragment_setup_provider_profile_0".equals(tag)) {
            return new NameEntryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setup_provider_profile is invalid. Received: " + tag);
        // Local id 129: fragment_simple_list_with_toolbar builds SearchFragmentBinding.
        case  LAYOUT_FRAGMENTSIMPLELISTWITHTOOLBAR:
          if ("layout/fragment_simple_list_with_toolbar_0".equals(tag)) {
            return new SearchFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_simple_list_with_toolbar is invalid. Received: " + tag);
        // Local id 130: this layout's name extends that of 129, but matching is by whole string,
        // so each keeps its own branch. The result is ProgressRecyclerBinding3.
        case  LAYOUT_FRAGMENTSIMPLELISTWITHTOOLBARANDBACKGROUND:
          if ("layout/fragment_simple_list_with_toolbar_and_background_0".equals(tag)) {
            return new ProgressRecyclerBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_simple_list_with_toolbar_and_background is invalid. Received: " + tag);
        // Local id 131: fragment_start_video_call builds InviteFormBinding.
        case  LAYOUT_FRAGMENTSTARTVIDEOCALL:
          if ("layout/fragment_start_video_call_0".equals(tag)) {
            return new InviteFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start_video_call is invalid. Received: " + tag);
        // Local id 132: fragment_submission_confirmation yields SubmissionConfirmationBinding2.
        case  LAYOUT_FRAGMENTSUBMISSIONCONFIRMATION:
          if ("layout/fragment_submission_confirmation_0".equals(tag)) {
            return new SubmissionConfirmationBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_submission_confirmation is invalid. Received: " + tag);
        // Local id 133: fragment_teammate_profile builds ThreadDetailBinding, and its _end variant
        // at 134 builds ConversationListBinding.
        case  LAYOUT_FRAGMENTTEAMMATEPROFILE:
          if ("layout/fragment_teammate_profile_0".equals(tag)) {
            return new ThreadDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teammate_profile is invalid. Received: " + tag);
        // Local id 134: fragment_teammate_profile_end yields ConversationListBinding.
        case  LAYOUT_FRAGMENTTEAMMATEPROFILEEND:
          if ("layout/fragment_teammate_profile_end_0".equals(tag)) {
            return new ConversationListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teammate_profile_end is invalid. Received: " + tag);
        // Local id 135: fragment_test builds MessageComposerBinding.
        case  LAYOUT_FRAGMENTTEST:
          if ("layout/fragment_test_0".equals(tag)) {
            return new MessageComposerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        // Local id 136: fragment_thread_list yields PoolListBinding.
        case  LAYOUT_FRAGMENTTHREADLIST:
          if ("layout/fragment_thread_list_0".equals(tag)) {
            return new PoolListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thread_list is invalid. Received: " + tag);
        // Local id 137 opens the fragment_visit* cases (137 to 146): fragment_visit builds
        // ViewPagerProgressBinding.
        case  LAYOUT_FRAGMENTVISIT:
          if ("layout/fragment_visit_0".equals(tag)) {
            return new ViewPagerProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visit is invalid. Received: " + tag);
        // Local id 138: fragment_visit_auto_complete_chooser yields RecyclerToolbarBinding. Its
        // "auto_complete" has the underscore that visit_autocomplete_footer lacks.
        case  LAYOUT_FRAGMENTVISITAUTOCOMPLETECHOOSER:
          if ("layout/fragment_visit_auto_complete_chooser_0".equals(tag)) {
            return new RecyclerToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visit_auto_complete_chooser is invalid. Received: " + tag);
        // Local id 139: fragment_visit_generic_popup builds ScrollContentBinding.
        case  LAYOUT_FRAGMENTVISITGENERICPOPUP:
          if ("layout/fragment_visit_generic_popup_0".equals(tag)) {
            return new ScrollContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visit_generic_popup is invalid. Received: " + tag);
        // Local id 140: fragment_visit_image_popup yields ProfileHeaderBinding.
        // item_title_subtitle at 257 yields ProfileHeaderBindingImpl, which is a different class.
        case  LAYOUT_FRAGMENTVISITIMAGEPOPUP:
          if ("layout/fragment_visit_image_popup_0".equals(tag)) {
            return new ProfileHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visit_image_popup is invalid. Received: " + tag);
        // Local id 141: fragment_visit_media_detail builds FrameBinding2.
        case  LAYOUT_FRAGMENTVISITMEDIADETAIL:
          if ("layout/fragment_visit_media_detail_0".equals(tag)) {
            return new FrameBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visit_media_detail is invalid. Received: " + tag);
        // Local id 142: fragment_visit_overview yields VisitSectionBinding.
        case  LAYOUT_FRAGMENTVISITOVERVIEW:
          if ("layout/fragment_visit_overview_0".equals(tag)) {
            return new VisitSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visit_overview is invalid. Received: " + tag);
        // Local id 143: fragment_visit_photo_detail builds PhotoViewBinding2.
        case  LAYOUT_FRAGMENTVISITPHOTODETAIL:
          if ("layout/fragment_visit_photo_detail_0".equals(tag)) {
            return new PhotoViewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visit_photo_detail is invalid. Received: " + tag);
        // Local id 144: fragment_visit_photo_screen yields RecyclerViewBinding.
        case  LAYOUT_FRAGMENTVISITPHOTOSCREEN:
          if ("layout/fragment_visit_photo_screen_0".equals(tag)) {
            return new RecyclerViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visit_photo_screen is invalid. Received: " + tag);
        // Local id 145: fragment_visit_review builds ToolbarRecyclerBinding.
        case  LAYOUT_FRAGMENTVISITREVIEW:
          if ("layout/fragment_visit_review_0".equals(tag)) {
            return new ToolbarRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visit_review is invalid. Received: " + tag);
        // Local id 146: fragment_visits_submitted, with a plural "visits", builds
        // ProgressContainerBinding. visit_submitted at 317 is a different layout.
        case  LAYOUT_FRAGMENTVISITSSUBMITTED:
          if ("layout/fragment_visits_submitted_0".equals(tag)) {
            return new ProgressContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visits_submitted is invalid. Received: " + tag);
        // Local id 147: fragment_voice_greeting yields AudioPlayerBinding2.
        case  LAYOUT_FRAGMENTVOICEGREETING:
          if ("layout/fragment_voice_greeting_0".equals(tag)) {
            return new AudioPlayerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice_greeting is invalid. Received: " + tag);
        // Local id 148: fragment_web builds WebViewBinding.
        case  LAYOUT_FRAGMENTWEB:
          if ("layout/fragment_web_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        // Local id 149: fragment_webview yields WebViewBinding2. Writing "webview" without an
        // underscore is what separates its tag from that of 148.
        case  LAYOUT_FRAGMENTWEBVIEW:
          if ("layout/fragment_webview_0".equals(tag)) {
            return new WebViewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        // Local id 150: fragment_welcome_to_spruce builds LoginHelpBinding.
        case  LAYOUT_FRAGMENTWELCOMETOSPRUCE:
          if ("layout/fragment_welcome_to_spruce_0".equals(tag)) {
            return new LoginHelpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome_to_spruce is invalid. Received: " + tag);
        // Local id 151: fragment_with_compose yields ComposeViewBinding2.
        case  LAYOUT_FRAGMENTWITHCOMPOSE:
          if ("layout/fragment_with_compose_0".equals(tag)) {
            return new ComposeViewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_with_compose is invalid. Received: " + tag);
        // Local id 152: fragment_you_are_joining builds ConfirmationScreenBinding.
        case  LAYOUT_FRAGMENTYOUAREJOINING:
          if ("layout/fragment_you_are_joining_0".equals(tag)) {
            return new ConfirmationScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_you_are_joining is invalid. Received: " + tag);
        // Local id 153: frame builds VisitBinding2. Its tag is "layout/frame_0"; simple_frame at
        // 284 never matches it, because equals compares whole strings.
        case  LAYOUT_FRAME:
          if ("layout/frame_0".equals(tag)) {
            return new VisitBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for frame is invalid. Received: " + tag);
        // Local id 154: invited_dialogue yields AnimationBinding.
        case  LAYOUT_INVITEDDIALOGUE:
          if ("layout/invited_dialogue_0".equals(tag)) {
            return new AnimationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for invited_dialogue is invalid. Received: " + tag);
        // Local id 155 starts the item_* run, which goes through 272: item_account_status builds
        // ContactDetailBinding4.
        case  LAYOUT_ITEMACCOUNTSTATUS:
          if ("layout/item_account_status_0".equals(tag)) {
            return new ContactDetailBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_status is invalid. Received: " + tag);
        // Local id 156: item_action_with_text yields ButtonRowBinding.
        case  LAYOUT_ITEMACTIONWITHTEXT:
          if ("layout/item_action_with_text_0".equals(tag)) {
            return new ButtonRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_with_text is invalid. Received: " + tag);
        // Local id 157: item_activity_event builds TimeTextBinding. "activity" here is part of the
        // layout name and unrelated to the activity_* cases at 1 to 8.
        case  LAYOUT_ITEMACTIVITYEVENT:
          if ("layout/item_activity_event_0".equals(tag)) {
            return new TimeTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_event is invalid. Received: " + tag);
        // Local id 158: item_announcement_card yields BannerBinding.
        case  LAYOUT_ITEMANNOUNCEMENTCARD:
          if ("layout/item_announcement_card_0".equals(tag)) {
            return new BannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_announcement_card is invalid. Received: " + tag);
        // Local id 159: item_at_ref builds LineTextBinding.
        case  LAYOUT_ITEMATREF:
          if ("layout/item_at_ref_0".equals(tag)) {
            return new LineTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_at_ref is invalid. Received: " + tag);
        // Local id 160: item_attach_visit_heading yields MediumTextBinding2, while
        // fragment_no_providers_confirmation uses MediumTextBinding.
        case  LAYOUT_ITEMATTACHVISITHEADING:
          if ("layout/item_attach_visit_heading_0".equals(tag)) {
            return new MediumTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attach_visit_heading is invalid. Received: " + tag);
        // Local id 161: item_attach_visit_title builds DetailsBinding.
        case  LAYOUT_ITEMATTACHVISITTITLE:
          if ("layout/item_attach_visit_title_0".equals(tag)) {
            return new DetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attach_visit_title is invalid. Received: " + tag);
        // Local id 162: item_audio_attachment yields AudioPlayerBinding3. AudioPlayerBinding2, 3
        // and 4 go to fragment_voice_greeting, this layout and audio_attachment respectively.
        case  LAYOUT_ITEMAUDIOATTACHMENT:
          if ("layout/item_audio_attachment_0".equals(tag)) {
            return new AudioPlayerBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_attachment is invalid. Received: " + tag);
        // Local id 163: item_audio_group_holder builds AudioItemBinding.
        case  LAYOUT_ITEMAUDIOGROUPHOLDER:
          if ("layout/item_audio_group_holder_0".equals(tag)) {
            return new AudioItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_group_holder is invalid. Received: " + tag);
        // Local id 164: item_audio_message_header_holder yields MicTextBinding.
        case  LAYOUT_ITEMAUDIOMESSAGEHEADERHOLDER:
          if ("layout/item_audio_message_header_holder_0".equals(tag)) {
            return new MicTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_message_header_holder is invalid. Received: " + tag);
        // Local id 165: item_auto_responder builds SubtitleBinding. It is a row layout, separate
        // from the fragment_composer_standalone_auto_responder screen at 55.
        case  LAYOUT_ITEMAUTORESPONDER:
          if ("layout/item_auto_responder_0".equals(tag)) {
            return new SubtitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auto_responder is invalid. Received: " + tag);
        // Local id 166: item_button_item_message yields TextBindingImpl, while item_text at 244
        // yields TextBindingImpl2.
        case  LAYOUT_ITEMBUTTONITEMMESSAGE:
          if ("layout/item_button_item_message_0".equals(tag)) {
            return new TextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_button_item_message is invalid. Received: " + tag);
        // Local id 167 begins the item_call_event* cases (167 to 170): item_call_event builds
        // ActionCardBinding.
        case  LAYOUT_ITEMCALLEVENT:
          if ("layout/item_call_event_0".equals(tag)) {
            return new ActionCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_call_event is invalid. Received: " + tag);
        // Local id 168: item_call_event_deleted yields SingleTextBinding9.
        case  LAYOUT_ITEMCALLEVENTDELETED:
          if ("layout/item_call_event_deleted_0".equals(tag)) {
            return new SingleTextBinding9(component, view);
          }
          throw new IllegalArgumentException("The tag for item_call_event_deleted is invalid. Received: " + tag);
        // Local id 169: item_call_event_group_received builds ListItemBinding2.
        case  LAYOUT_ITEMCALLEVENTGROUPRECEIVED:
          if ("layout/item_call_event_group_received_0".equals(tag)) {
            return new ListItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_call_event_group_received is invalid. Received: " + tag);
        // Local id 170: item_call_event_group_sent yields ContentGroupBinding. "received" and
        // "sent" differ only in that last word, and each tag string keeps it.
        case  LAYOUT_ITEMCALLEVENTGROUPSENT:
          if ("layout/item_call_event_group_sent_0".equals(tag)) {
            return new ContentGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_call_event_group_sent is invalid. Received: " + tag);
        // Local id 171: item_call_to_action builds TextBinding2.
        case  LAYOUT_ITEMCALLTOACTION:
          if ("layout/item_call_to_action_0".equals(tag)) {
            return new TextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_call_to_action is invalid. Received: " + tag);
        // Local id 172: item_checked yields CheckedTextBinding2, and item_checked_separated at 173
        // yields CheckedTextBinding3.
        case  LAYOUT_ITEMCHECKED:
          if ("layout/item_checked_0".equals(tag)) {
            return new CheckedTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_checked is invalid. Received: " + tag);
        // Local id 173: item_checked_separated builds CheckedTextBinding3.
        case  LAYOUT_ITEMCHECKEDSEPARATED:
          if ("layout/item_checked_separated_0".equals(tag)) {
            return new CheckedTextBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_checked_separated is invalid. Received: " + tag);
        // Local id 174: item_choose_destination yields InfoRowBinding.
        case  LAYOUT_ITEMCHOOSEDESTINATION:
          if ("layout/item_choose_destination_0".equals(tag)) {
            return new InfoRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_destination is invalid. Received: " + tag);
        // Local id 175 begins three item_clinic_* cases: item_clinic_header builds
        // ConversationHeaderBinding2, unlike activity_conversation at 2, which builds
        // ConversationHeaderBinding.
        case  LAYOUT_ITEMCLINICHEADER:
          if ("layout/item_clinic_header_0".equals(tag)) {
            return new ConversationHeaderBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_clinic_header is invalid. Received: " + tag);
        // Local id 176: item_clinic_image yields AvatarBinding, while item_message_image at 208
        // yields AvatarBinding2.
        case  LAYOUT_ITEMCLINICIMAGE:
          if ("layout/item_clinic_image_0".equals(tag)) {
            return new AvatarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_clinic_image is invalid. Received: " + tag);
        // Local id 177: item_clinic_name builds SimpleTextBinding3.
        case  LAYOUT_ITEMCLINICNAME:
          if ("layout/item_clinic_name_0".equals(tag)) {
            return new SimpleTextBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_clinic_name is invalid. Received: " + tag);
        // Local id 178: item_contact_detail_simple yields IconActionBinding.
        case  LAYOUT_ITEMCONTACTDETAILSIMPLE:
          if ("layout/item_contact_detail_simple_0".equals(tag)) {
            return new IconActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact_detail_simple is invalid. Received: " + tag);
        // Local id 179: item_contact_detail_tags builds ChipItemBindingImpl.
        case  LAYOUT_ITEMCONTACTDETAILTAGS:
          if ("layout/item_contact_detail_tags_0".equals(tag)) {
            return new ChipItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact_detail_tags is invalid. Received: " + tag);
        // Local id 180: item_contact_name yields EditFieldsBinding, while fragment_area_code at 41
        // uses the singular EditFieldBinding.
        case  LAYOUT_ITEMCONTACTNAME:
          if ("layout/item_contact_name_0".equals(tag)) {
            return new EditFieldsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact_name is invalid. Received: " + tag);
        // Local id 181: item_contact_type builds ToggleGroupBinding2.
        case  LAYOUT_ITEMCONTACTTYPE:
          if ("layout/item_contact_type_0".equals(tag)) {
            return new ToggleGroupBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact_type is invalid. Received: " + tag);
        // Local id 182: item_content_label yields TitleTextBinding5.
        case  LAYOUT_ITEMCONTENTLABEL:
          if ("layout/item_content_label_0".equals(tag)) {
            return new TitleTextBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for item_content_label is invalid. Received: " + tag);
        // Local id 183: item_custom_chip builds CheckboxItemBinding. item_visit_review_check at
        // 267 builds CheckBoxItemBindingImpl, whose capital B makes it a different class.
        case  LAYOUT_ITEMCUSTOMCHIP:
          if ("layout/item_custom_chip_0".equals(tag)) {
            return new CheckboxItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_chip is invalid. Received: " + tag);
        // Local id 184: item_custom_field yields SearchBarBinding, and item_managed_custom_field
        // at 201 yields SearchBarBinding4.
        case  LAYOUT_ITEMCUSTOMFIELD:
          if ("layout/item_custom_field_0".equals(tag)) {
            return new SearchBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_field is invalid. Received: " + tag);
        // Local id 185: item_dialog_delivery builds SwitchRowBinding2.
        case  LAYOUT_ITEMDIALOGDELIVERY:
          if ("layout/item_dialog_delivery_0".equals(tag)) {
            return new SwitchRowBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_delivery is invalid. Received: " + tag);
        // Local id 186: item_edit_entity_contact_field yields SearchFieldBinding2.
        case  LAYOUT_ITEMEDITENTITYCONTACTFIELD:
          if ("layout/item_edit_entity_contact_field_0".equals(tag)) {
            return new SearchFieldBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_entity_contact_field is invalid. Received: " + tag);
        // Local id 187: item_edit_image builds AvatarProgressBinding.
        case  LAYOUT_ITEMEDITIMAGE:
          if ("layout/item_edit_image_0".equals(tag)) {
            return new AvatarProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_image is invalid. Received: " + tag);
        // Local id 188: item_edit_text yields TextInputBinding, and item_simple_edit_text at 239
        // yields SearchBarBinding3.
        case  LAYOUT_ITEMEDITTEXT:
          if ("layout/item_edit_text_0".equals(tag)) {
            return new TextInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_text is invalid. Received: " + tag);
        // Local id 189: item_empty builds SingleViewBinding. item_empty_view_dot_phrases at 190
        // has a longer name and is matched separately.
        case  LAYOUT_ITEMEMPTY:
          if ("layout/item_empty_0".equals(tag)) {
            return new SingleViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
        // Local id 190: item_empty_view_dot_phrases yields FontTextBinding2.
        case  LAYOUT_ITEMEMPTYVIEWDOTPHRASES:
          if ("layout/item_empty_view_dot_phrases_0".equals(tag)) {
            return new FontTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_view_dot_phrases is invalid. Received: " + tag);
        // Local id 191: item_endpoint_holder builds EventDetailBinding.
        case  LAYOUT_ITEMENDPOINTHOLDER:
          if ("layout/item_endpoint_holder_0".equals(tag)) {
            return new EventDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_endpoint_holder is invalid. Received: " + tag);
        // Local id 192: item_folder yields ChipDragBindingImpl.
        case  LAYOUT_ITEMFOLDER:
          if ("layout/item_folder_0".equals(tag)) {
            return new ChipDragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_folder is invalid. Received: " + tag);
        // Local id 193: item_gender_details builds GenderFormBinding.
        case  LAYOUT_ITEMGENDERDETAILS:
          if ("layout/item_gender_details_0".equals(tag)) {
            return new GenderFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gender_details is invalid. Received: " + tag);
        // Local id 194: item_generic_header yields SectionLabelBinding.
        case  LAYOUT_ITEMGENERICHEADER:
          if ("layout/item_generic_header_0".equals(tag)) {
            return new SectionLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_generic_header is invalid. Received: " + tag);
        // Local id 195: item_get_care_greeting builds SimpleTextBinding4.
        case  LAYOUT_ITEMGETCAREGREETING:
          if ("layout/item_get_care_greeting_0".equals(tag)) {
            return new SimpleTextBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_get_care_greeting is invalid. Received: " + tag);
        // Local id 196: item_grouped_shape_time_wrapper_group yields BottomLineBinding, while
        // item_time_wrapper_group at 256 yields ConstraintRowBinding2.
        case  LAYOUT_ITEMGROUPEDSHAPETIMEWRAPPERGROUP:
          if ("layout/item_grouped_shape_time_wrapper_group_0".equals(tag)) {
            return new BottomLineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grouped_shape_time_wrapper_group is invalid. Received: " + tag);
        // Local id 197: item_inbox_model_group builds ThreadItemBinding. item_thread at 255 and
        // list_item_thread at 274 use ThreadItemBinding4 and ThreadItemBinding2.
        case  LAYOUT_ITEMINBOXMODELGROUP:
          if ("layout/item_inbox_model_group_0".equals(tag)) {
            return new ThreadItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inbox_model_group is invalid. Received: " + tag);
        // Local id 198: item_join_clinic_card yields EnterOptionBinding.
        case  LAYOUT_ITEMJOINCLINICCARD:
          if ("layout/item_join_clinic_card_0".equals(tag)) {
            return new EnterOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_join_clinic_card is invalid. Received: " + tag);
        // Local id 199: item_linear_progress builds ProgressBarBinding.
        case  LAYOUT_ITEMLINEARPROGRESS:
          if ("layout/item_linear_progress_0".equals(tag)) {
            return new ProgressBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_linear_progress is invalid. Received: " + tag);
        // Local id 200: item_linkify_text yields SingleTextBinding4.
        case  LAYOUT_ITEMLINKIFYTEXT:
          if ("layout/item_linkify_text_0".equals(tag)) {
            return new SingleTextBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_linkify_text is invalid. Received: " + tag);
        // Local id 201: item_managed_custom_field builds SearchBarBinding4.
        case  LAYOUT_ITEMMANAGEDCUSTOMFIELD:
          if ("layout/item_managed_custom_field_0".equals(tag)) {
            return new SearchBarBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_managed_custom_field is invalid. Received: " + tag);
        // Local id 202 opens the item_message* cases (202 to 215): item_message_banner yields
        // ArrowItemBinding.
        case  LAYOUT_ITEMMESSAGEBANNER:
          if ("layout/item_message_banner_0".equals(tag)) {
            return new ArrowItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_banner is invalid. Received: " + tag);
        // Local id 203: item_message_date builds TextLabelBinding2.
        case  LAYOUT_ITEMMESSAGEDATE:
          if ("layout/item_message_date_0".equals(tag)) {
            return new TextLabelBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_date is invalid. Received: " + tag);
        // Local id 204: item_message_event yields EventItemBinding.
        case  LAYOUT_ITEMMESSAGEEVENT:
          if ("layout/item_message_event_0".equals(tag)) {
            return new EventItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_event is invalid. Received: " + tag);
        // Local id 205: item_message_group_note builds CardBindingImpl. The group layouts at 205
        // to 207 are separate from the single-message layouts at 209 to 211.
        case  LAYOUT_ITEMMESSAGEGROUPNOTE:
          if ("layout/item_message_group_note_0".equals(tag)) {
            return new CardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_group_note is invalid. Received: " + tag);
        // Local id 206: item_message_group_received yields LongPressItemBinding2.
        case  LAYOUT_ITEMMESSAGEGROUPRECEIVED:
          if ("layout/item_message_group_received_0".equals(tag)) {
            return new LongPressItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_group_received is invalid. Received: " + tag);
        // Local id 207: item_message_group_sent builds LongPressItemBinding3.
        case  LAYOUT_ITEMMESSAGEGROUPSENT:
          if ("layout/item_message_group_sent_0".equals(tag)) {
            return new LongPressItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_group_sent is invalid. Received: " + tag);
        // Local id 208: item_message_image yields AvatarBinding2.
        case  LAYOUT_ITEMMESSAGEIMAGE:
          if ("layout/item_message_image_0".equals(tag)) {
            return new AvatarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_image is invalid. Received: " + tag);
        // Local id 209: item_message_note builds MessageChipBinding.
        case  LAYOUT_ITEMMESSAGENOTE:
          if ("layout/item_message_note_0".equals(tag)) {
            return new MessageChipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_note is invalid. Received: " + tag);
        // Local id 210: item_message_received yields MessageBubbleBinding.
        case  LAYOUT_ITEMMESSAGERECEIVED:
          if ("layout/item_message_received_0".equals(tag)) {
            return new MessageBubbleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_received is invalid. Received: " + tag);
        // Local id 211: item_message_sent builds ChatBubbleBinding, whereas the sent_other and
        // sent_secure variants at 212 and 213 build MessageBubbleBinding2 and
        // MessageBubbleBinding3.
        case  LAYOUT_ITEMMESSAGESENT:
          if ("layout/item_message_sent_0".equals(tag)) {
            return new ChatBubbleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_sent is invalid. Received: " + tag);
        // Local id 212: item_message_sent_other. The shorter tag of 211 is not accepted here,
        // since matching is by whole string; the result is MessageBubbleBinding2.
        case  LAYOUT_ITEMMESSAGESENTOTHER:
          if ("layout/item_message_sent_other_0".equals(tag)) {
            return new MessageBubbleBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_sent_other is invalid. Received: " + tag);
        // Local id 213: item_message_sent_secure yields MessageBubbleBinding3.
        case  LAYOUT_ITEMMESSAGESENTSECURE:
          if ("layout/item_message_sent_secure_0".equals(tag)) {
            return new MessageBubbleBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_sent_secure is invalid. Received: " + tag);
        // Local id 214: item_message_video builds ShapeImageBinding.
        case  LAYOUT_ITEMMESSAGEVIDEO:
          if ("layout/item_message_video_0".equals(tag)) {
            return new ShapeImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_video is invalid. Received: " + tag);
        // Local id 215: item_messages_footer, with a plural "messages", yields
        // SimpleTextBindingImpl, while list_item_footer at 273 yields SimpleTextBinding.
        case  LAYOUT_ITEMMESSAGESFOOTER:
          if ("layout/item_messages_footer_0".equals(tag)) {
            return new SimpleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_messages_footer is invalid. Received: " + tag);
        // Local id 216: item_partial_editable builds EditTextBinding, while
        // visit_multichoice_other_free_text at 310 builds EditTextBinding2.
        case  LAYOUT_ITEMPARTIALEDITABLE:
          if ("layout/item_partial_editable_0".equals(tag)) {
            return new EditTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_partial_editable is invalid. Received: " + tag);
        // Local id 217: item_patient_notification_disabled_banner yields
        // PushNotificationsBindingImpl. The softphone banner at 240 is a separate case.
        case  LAYOUT_ITEMPATIENTNOTIFICATIONDISABLEDBANNER:
          if ("layout/item_patient_notification_disabled_banner_0".equals(tag)) {
            return new PushNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_patient_notification_disabled_banner is invalid. Received: " + tag);
        // Local id 218: item_patient_visit builds MaterialButtonBindingImpl.
        case  LAYOUT_ITEMPATIENTVISIT:
          if ("layout/item_patient_visit_0".equals(tag)) {
            return new MaterialButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_patient_visit is invalid. Received: " + tag);
        // Local id 219: item_patient_visit_header yields TextValueBinding4. The same class is
        // returned for item_text_copy_share at 245, so one binding class can back more than one
        // layout as long as each layout has its own case and tag.
        case  LAYOUT_ITEMPATIENTVISITHEADER:
          if ("layout/item_patient_visit_header_0".equals(tag)) {
            return new TextValueBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_patient_visit_header is invalid. Received: " + tag);
        // Local id 220 begins three item_person_with_subtitle* cases: the plain one builds
        // MaoniBannerBinding.
        case  LAYOUT_ITEMPERSONWITHSUBTITLE:
          if ("layout/item_person_with_subtitle_0".equals(tag)) {
            return new MaoniBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person_with_subtitle is invalid. Received: " + tag);
        // Local id 221: item_person_with_subtitle_and_quick_action yields ContactDetailsBinding.
        case  LAYOUT_ITEMPERSONWITHSUBTITLEANDQUICKACTION:
          if ("layout/item_person_with_subtitle_and_quick_action_0".equals(tag)) {
            return new ContactDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person_with_subtitle_and_quick_action is invalid. Received: " + tag);
        // Local id 222: item_person_with_subtitle_checkable builds ContactRowBinding.
        case  LAYOUT_ITEMPERSONWITHSUBTITLECHECKABLE:
          if ("layout/item_person_with_subtitle_checkable_0".equals(tag)) {
            return new ContactRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person_with_subtitle_checkable is invalid. Received: " + tag);
        // Local id 223: item_progress_composer yields LinearBannerBinding.
        case  LAYOUT_ITEMPROGRESSCOMPOSER:
          if ("layout/item_progress_composer_0".equals(tag)) {
            return new LinearBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_progress_composer is invalid. Received: " + tag);
        // Local id 224: item_qr_code builds ImageProfileBinding.
        case  LAYOUT_ITEMQRCODE:
          if ("layout/item_qr_code_0".equals(tag)) {
            return new ImageProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_qr_code is invalid. Received: " + tag);
        // Local id 225: item_saved_message yields MessageBodyBinding. The composer variants at 226
        // and 227 yield TextRowBinding and InfoTextBinding.
        case  LAYOUT_ITEMSAVEDMESSAGE:
          if ("layout/item_saved_message_0".equals(tag)) {
            return new MessageBodyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_saved_message is invalid. Received: " + tag);
        // Local id 226: item_saved_message_composer builds TextRowBinding.
        case  LAYOUT_ITEMSAVEDMESSAGECOMPOSER:
          if ("layout/item_saved_message_composer_0".equals(tag)) {
            return new TextRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_saved_message_composer is invalid. Received: " + tag);
        // Local id 227: item_saved_message_composer_header yields InfoTextBinding.
        case  LAYOUT_ITEMSAVEDMESSAGECOMPOSERHEADER:
          if ("layout/item_saved_message_composer_header_0".equals(tag)) {
            return new InfoTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_saved_message_composer_header is invalid. Received: " + tag);
        // Local id 228: item_scheduled_message builds ChatHeaderBindingImpl.
        case  LAYOUT_ITEMSCHEDULEDMESSAGE:
          if ("layout/item_scheduled_message_0".equals(tag)) {
            return new ChatHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scheduled_message is invalid. Received: " + tag);
        // Local id 229 opens the item_section_* cases (229 to 238): item_section_bullet yields
        // SingleTextBinding6.
        case  LAYOUT_ITEMSECTIONBULLET:
          if ("layout/item_section_bullet_0".equals(tag)) {
            return new SingleTextBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for item_section_bullet is invalid. Received: " + tag);
        // Local id 230: item_section_button builds ButtonBindingImpl. section_button without the
        // item_ prefix is 283, with ComposerButtonBinding.
        case  LAYOUT_ITEMSECTIONBUTTON:
          if ("layout/item_section_button_0".equals(tag)) {
            return new ButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_section_button is invalid. Received: " + tag);
        // Local id 231: item_section_content_markdown yields LabelBindingImpl, and the subsection
        // variant at 241 yields SimpleLabelBindingImpl.
        case  LAYOUT_ITEMSECTIONCONTENTMARKDOWN:
          if ("layout/item_section_content_markdown_0".equals(tag)) {
            return new LabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_section_content_markdown is invalid. Received: " + tag);
        // Local id 232: item_section_divider builds LabelBinding5, and item_section_item_divider
        // at 235 builds SingleLabelBinding.
        case  LAYOUT_ITEMSECTIONDIVIDER:
          if ("layout/item_section_divider_0".equals(tag)) {
            return new LabelBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for item_section_divider is invalid. Received: " + tag);
        // Local id 233: item_section_full_width_image yields IconImageBinding.
        case  LAYOUT_ITEMSECTIONFULLWIDTHIMAGE:
          if ("layout/item_section_full_width_image_0".equals(tag)) {
            return new IconImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_section_full_width_image is invalid. Received: " + tag);
        // Local id 234: item_section_gallery_image builds ContentCardBinding.
        case  LAYOUT_ITEMSECTIONGALLERYIMAGE:
          if ("layout/item_section_gallery_image_0".equals(tag)) {
            return new ContentCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_section_gallery_image is invalid. Received: " + tag);
        // Local id 235: item_section_item_divider yields SingleLabelBinding.
        case  LAYOUT_ITEMSECTIONITEMDIVIDER:
          if ("layout/item_section_item_divider_0".equals(tag)) {
            return new SingleLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_section_item_divider is invalid. Received: " + tag);
        // Local id 236: item_section_space builds ViewBannerBinding.
        case  LAYOUT_ITEMSECTIONSPACE:
          if ("layout/item_section_space_0".equals(tag)) {
            return new ViewBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_section_space is invalid. Received: " + tag);
        // Local id 237: item_section_tags yields ChipGroupBinding2, and item_tags at 243 yields
        // ChipGroupBinding5.
        case  LAYOUT_ITEMSECTIONTAGS:
          if ("layout/item_section_tags_0".equals(tag)) {
            return new ChipGroupBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_section_tags is invalid. Received: " + tag);
        // Local id 238: item_section_title builds LabelBinding2, while item_subsection_title at
        // 242 builds TextOnlyBinding2.
        case  LAYOUT_ITEMSECTIONTITLE:
          if ("layout/item_section_title_0".equals(tag)) {
            return new LabelBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_section_title is invalid. Received: " + tag);
        // Local id 239: item_simple_edit_text yields SearchBarBinding3.
        case  LAYOUT_ITEMSIMPLEEDITTEXT:
          if ("layout/item_simple_edit_text_0".equals(tag)) {
            return new SearchBarBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_simple_edit_text is invalid. Received: " + tag);
        // Local id 240: item_softphone_notification_disabled_banner builds
        // NotificationPromptBinding.
        case  LAYOUT_ITEMSOFTPHONENOTIFICATIONDISABLEDBANNER:
          if ("layout/item_softphone_notification_disabled_banner_0".equals(tag)) {
            return new NotificationPromptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_softphone_notification_disabled_banner is invalid. Received: " + tag);
        // Local id 241: item_subsection_content_markdown yields SimpleLabelBindingImpl.
        case  LAYOUT_ITEMSUBSECTIONCONTENTMARKDOWN:
          if ("layout/item_subsection_content_markdown_0".equals(tag)) {
            return new SimpleLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subsection_content_markdown is invalid. Received: " + tag);
        // Local id 242: item_subsection_title builds TextOnlyBinding2.
        case  LAYOUT_ITEMSUBSECTIONTITLE:
          if ("layout/item_subsection_title_0".equals(tag)) {
            return new TextOnlyBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subsection_title is invalid. Received: " + tag);
        // Local id 243: item_tags yields ChipGroupBinding5.
        case  LAYOUT_ITEMTAGS:
          if ("layout/item_tags_0".equals(tag)) {
            return new ChipGroupBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tags is invalid. Received: " + tag);
        // Local id 244 opens the item_text* cases (244 to 254): plain item_text builds
        // TextBindingImpl2. The longer names that follow never match "layout/item_text_0", since
        // equals compares whole strings.
        case  LAYOUT_ITEMTEXT:
          if ("layout/item_text_0".equals(tag)) {
            return new TextBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
        // Local id 245: item_text_copy_share yields TextValueBinding4, the same class as
        // item_patient_visit_header at 219.
        case  LAYOUT_ITEMTEXTCOPYSHARE:
          if ("layout/item_text_copy_share_0".equals(tag)) {
            return new TextValueBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_copy_share is invalid. Received: " + tag);
        // Local id 246: item_text_markdown builds TitleTextBinding4.
        case  LAYOUT_ITEMTEXTMARKDOWN:
          if ("layout/item_text_markdown_0".equals(tag)) {
            return new TitleTextBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_markdown is invalid. Received: " + tag);
        // Local id 247: item_text_number_selection yields SingleTextBinding.
        case  LAYOUT_ITEMTEXTNUMBERSELECTION:
          if ("layout/item_text_number_selection_0".equals(tag)) {
            return new SingleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_number_selection is invalid. Received: " + tag);
        // Local id 248: item_text_separated builds SummaryTextBinding.
        case  LAYOUT_ITEMTEXTSEPARATED:
          if ("layout/item_text_separated_0".equals(tag)) {
            return new SummaryTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_separated is invalid. Received: " + tag);
        // Local id 249: item_text_with_icon yields IconTextBinding. The _status and _live_icon
        // variants at 251 and 254 yield IconTextBinding2 and IconTextBinding3.
        case  LAYOUT_ITEMTEXTWITHICON:
          if ("layout/item_text_with_icon_0".equals(tag)) {
            return new IconTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_with_icon is invalid. Received: " + tag);
        // Local id 250: item_text_with_icon_cta builds CtaTextBinding.
        case  LAYOUT_ITEMTEXTWITHICONCTA:
          if ("layout/item_text_with_icon_cta_0".equals(tag)) {
            return new CtaTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_with_icon_cta is invalid. Received: " + tag);
        // Local id 251: item_text_with_icon_status yields IconTextBinding2.
        case  LAYOUT_ITEMTEXTWITHICONSTATUS:
          if ("layout/item_text_with_icon_status_0".equals(tag)) {
            return new IconTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_with_icon_status is invalid. Received: " + tag);
        // Local id 252: item_text_with_label builds TextBubbleBinding, while
        // item_text_with_label_icon at 253 builds LabelIconTextBinding.
        case  LAYOUT_ITEMTEXTWITHLABEL:
          if ("layout/item_text_with_label_0".equals(tag)) {
            return new TextBubbleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_with_label is invalid. Received: " + tag);
        // Local id 253: item_text_with_label_icon yields LabelIconTextBinding.
        case  LAYOUT_ITEMTEXTWITHLABELICON:
          if ("layout/item_text_with_label_icon_0".equals(tag)) {
            return new LabelIconTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_with_label_icon is invalid. Received: " + tag);
        // Local id 254: item_text_with_live_icon builds IconTextBinding3.
        case  LAYOUT_ITEMTEXTWITHLIVEICON:
          if ("layout/item_text_with_live_icon_0".equals(tag)) {
            return new IconTextBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_with_live_icon is invalid. Received: " + tag);
        // Local id 255: item_thread yields ThreadItemBinding4.
        case  LAYOUT_ITEMTHREAD:
          if ("layout/item_thread_0".equals(tag)) {
            return new ThreadItemBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_thread is invalid. Received: " + tag);
        // Local id 256: item_time_wrapper_group builds ConstraintRowBinding2.
        case  LAYOUT_ITEMTIMEWRAPPERGROUP:
          if ("layout/item_time_wrapper_group_0".equals(tag)) {
            return new ConstraintRowBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_time_wrapper_group is invalid. Received: " + tag);
        // Local id 257: item_title_subtitle yields ProfileHeaderBindingImpl.
        case  LAYOUT_ITEMTITLESUBTITLE:
          if ("layout/item_title_subtitle_0".equals(tag)) {
            return new ProfileHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_subtitle is invalid. Received: " + tag);
        // Local id 258: item_transcription_summary builds TranscriptionBinding.
        case  LAYOUT_ITEMTRANSCRIPTIONSUMMARY:
          if ("layout/item_transcription_summary_0".equals(tag)) {
            return new TranscriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transcription_summary is invalid. Received: " + tag);
        // Local id 259: item_video_call_event yields ListItemBinding, and
        // item_video_call_event_left at 260 yields CardItemBinding.
        case  LAYOUT_ITEMVIDEOCALLEVENT:
          if ("layout/item_video_call_event_0".equals(tag)) {
            return new ListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_call_event is invalid. Received: " + tag);
        // Local id 260: item_video_call_event_left builds CardItemBinding.
        case  LAYOUT_ITEMVIDEOCALLEVENTLEFT:
          if ("layout/item_video_call_event_left_0".equals(tag)) {
            return new CardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_call_event_left is invalid. Received: " + tag);
        // Local id 261 opens the item_visit_* cases (261 to 272): item_visit_card_title yields
        // TitleTextBinding.
        case  LAYOUT_ITEMVISITCARDTITLE:
          if ("layout/item_visit_card_title_0".equals(tag)) {
            return new TitleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visit_card_title is invalid. Received: " + tag);
        // Local id 262: item_visit_media_question_add_another_slot builds FontTextBinding, while
        // item_empty_view_dot_phrases uses FontTextBinding2.
        case  LAYOUT_ITEMVISITMEDIAQUESTIONADDANOTHERSLOT:
          if ("layout/item_visit_media_question_add_another_slot_0".equals(tag)) {
            return new FontTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visit_media_question_add_another_slot is invalid. Received: " + tag);
        // Local id 263: item_visit_media_screen_header yields TitleSubtitleBinding2.
        case  LAYOUT_ITEMVISITMEDIASCREENHEADER:
          if ("layout/item_visit_media_screen_header_0".equals(tag)) {
            return new TitleSubtitleBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visit_media_screen_header is invalid. Received: " + tag);
        // Local id 264: item_visit_media_section_title builds BoldLabelBinding.
        case  LAYOUT_ITEMVISITMEDIASECTIONTITLE:
          if ("layout/item_visit_media_section_title_0".equals(tag)) {
            return new BoldLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visit_media_section_title is invalid. Received: " + tag);
        // Local id 265: item_visit_photo_question_slot yields MediaItemBinding.
        case  LAYOUT_ITEMVISITPHOTOQUESTIONSLOT:
          if ("layout/item_visit_photo_question_slot_0".equals(tag)) {
            return new MediaItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visit_photo_question_slot is invalid. Received: " + tag);
        // Local id 266 begins the item_visit_review_* cases (266 to 270): item_visit_review_button
        // builds MaterialButtonBinding2.
        case  LAYOUT_ITEMVISITREVIEWBUTTON:
          if ("layout/item_visit_review_button_0".equals(tag)) {
            return new MaterialButtonBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visit_review_button is invalid. Received: " + tag);
        // Local id 267: item_visit_review_check yields CheckBoxItemBindingImpl.
        case  LAYOUT_ITEMVISITREVIEWCHECK:
          if ("layout/item_visit_review_check_0".equals(tag)) {
            return new CheckBoxItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visit_review_check is invalid. Received: " + tag);
        // Local id 268: item_visit_review_media builds VideoItemBinding.
        case  LAYOUT_ITEMVISITREVIEWMEDIA:
          if ("layout/item_visit_review_media_0".equals(tag)) {
            return new VideoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visit_review_media is invalid. Received: " + tag);
        // Local id 269: item_visit_review_section_group yields MaterialCardBinding.
        case  LAYOUT_ITEMVISITREVIEWSECTIONGROUP:
          if ("layout/item_visit_review_section_group_0".equals(tag)) {
            return new MaterialCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visit_review_section_group is invalid. Received: " + tag);
        // Local id 270: item_visit_review_subtimes_group builds ChildContainerBindingImpl. The tag
        // must copy "subtimes" exactly as the layout name has it.
        case  LAYOUT_ITEMVISITREVIEWSUBTIMESGROUP:
          if ("layout/item_visit_review_subtimes_group_0".equals(tag)) {
            return new ChildContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visit_review_subtimes_group is invalid. Received: " + tag);
        // Local id 271: item_visit_section_title yields TextLabelBinding3, while item_message_date
        // at 203 yields TextLabelBinding2.
        case  LAYOUT_ITEMVISITSECTIONTITLE:
          if ("layout/item_visit_section_title_0".equals(tag)) {
            return new TextLabelBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visit_section_title is invalid. Received: " + tag);
        // Local id 272: item_visit_subsection_title builds LabelTextBinding2, closing the item_*
        // run.
        case  LAYOUT_ITEMVISITSUBSECTIONTITLE:
          if ("layout/item_visit_subsection_title_0".equals(tag)) {
            return new LabelTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visit_subsection_title is invalid. Received: " + tag);
        // Local id 273 opens the list_item_* cases: list_item_footer yields SimpleTextBinding.
        case  LAYOUT_LISTITEMFOOTER:
          if ("layout/list_item_footer_0".equals(tag)) {
            return new SimpleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_footer is invalid. Received: " + tag);
        // Local id 274: list_item_thread builds ThreadItemBinding2.
        case  LAYOUT_LISTITEMTHREAD:
          if ("layout/list_item_thread_0".equals(tag)) {
            return new ThreadItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_thread is invalid. Received: " + tag);
        // Local id 275: list_item_thread_footer yields ItemTextBinding.
        case  LAYOUT_LISTITEMTHREADFOOTER:
          if ("layout/list_item_thread_footer_0".equals(tag)) {
            return new ItemTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_thread_footer is invalid. Received: " + tag);
        // Local id 276: model_profile_gallery builds GridBinding.
        case  LAYOUT_MODELPROFILEGALLERY:
          if ("layout/model_profile_gallery_0".equals(tag)) {
            return new GridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_profile_gallery is invalid. Received: " + tag);
        // Local id 277: offering_chip yields ChipBinding3, while offering_chip_profile at 278
        // yields ChipBinding5.
        case  LAYOUT_OFFERINGCHIP:
          if ("layout/offering_chip_0".equals(tag)) {
            return new ChipBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for offering_chip is invalid. Received: " + tag);
        // Local id 278: offering_chip_profile builds ChipBinding5.
        case  LAYOUT_OFFERINGCHIPPROFILE:
          if ("layout/offering_chip_profile_0".equals(tag)) {
            return new ChipBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for offering_chip_profile is invalid. Received: " + tag);
        // Local id 279: overview_section yields SectionBinding. view_overview_section_button at
        // 299 is the one layout with a multi-view binding.
        case  LAYOUT_OVERVIEWSECTION:
          if ("layout/overview_section_0".equals(tag)) {
            return new SectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for overview_section is invalid. Received: " + tag);
        // Local id 280: payment_method_item builds RadioButtonBinding.
        case  LAYOUT_PAYMENTMETHODITEM:
          if ("layout/payment_method_item_0".equals(tag)) {
            return new RadioButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_method_item is invalid. Received: " + tag);
        // Local id 281: question_subtitle yields LabelBinding4.
        case  LAYOUT_QUESTIONSUBTITLE:
          if ("layout/question_subtitle_0".equals(tag)) {
            return new LabelBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for question_subtitle is invalid. Received: " + tag);
        // Local id 282: relase_notes builds WhatsNewBindingImpl. The tag string must use the
        // layout name exactly as it is spelled here.
        case  LAYOUT_RELASENOTES:
          if ("layout/relase_notes_0".equals(tag)) {
            return new WhatsNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for relase_notes is invalid. Received: " + tag);
        // Local id 283: section_button yields ComposerButtonBinding.
        case  LAYOUT_SECTIONBUTTON:
          if ("layout/section_button_0".equals(tag)) {
            return new ComposerButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for section_button is invalid. Received: " + tag);
        // Local id 284: simple_frame builds FrameTextBinding.
        case  LAYOUT_SIMPLEFRAME:
          if ("layout/simple_frame_0".equals(tag)) {
            return new FrameTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_frame is invalid. Received: " + tag);
        // Local id 285 opens three spinner_* cases: spinner_address_state yields
        // CaptionTextBinding2.
        case  LAYOUT_SPINNERADDRESSSTATE:
          if ("layout/spinner_address_state_0".equals(tag)) {
            return new CaptionTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for spinner_address_state is invalid. Received: " + tag);
        // Local id 286: spinner_drop_down builds RobotoTextBinding.
        case  LAYOUT_SPINNERDROPDOWN:
          if ("layout/spinner_drop_down_0".equals(tag)) {
            return new RobotoTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for spinner_drop_down is invalid. Received: " + tag);
        // Local id 287: spinner_item yields SingleTextBinding2.
        case  LAYOUT_SPINNERITEM:
          if ("layout/spinner_item_0".equals(tag)) {
            return new SingleTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for spinner_item is invalid. Received: " + tag);
        // Local id 288: switch_with_subtitle builds SwitchSettingBinding.
        case  LAYOUT_SWITCHWITHSUBTITLE:
          if ("layout/switch_with_subtitle_0".equals(tag)) {
            return new SwitchSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for switch_with_subtitle is invalid. Received: " + tag);
        // Local id 289: tag_chip yields ChipBinding2. In "layout/tag_chip_0", the word "tag" is
        // part of the layout name.
        case  LAYOUT_TAGCHIP:
          if ("layout/tag_chip_0".equals(tag)) {
            return new ChipBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for tag_chip is invalid. Received: " + tag);
        // Local id 290: to_contact_chip builds SingleChipBinding.
        case  LAYOUT_TOCONTACTCHIP:
          if ("layout/to_contact_chip_0".equals(tag)) {
            return new SingleChipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for to_contact_chip is invalid. Received: " + tag);
        // Local id 291 opens the five toolbar_* cases: toolbar_dark yields ToolbarBinding2.
        case  LAYOUT_TOOLBARDARK:
          if ("layout/toolbar_dark_0".equals(tag)) {
            return new ToolbarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_dark is invalid. Received: " + tag);
        // Local id 292: toolbar_default builds ToolbarBinding3.
        case  LAYOUT_TOOLBARDEFAULT:
          if ("layout/toolbar_default_0".equals(tag)) {
            return new ToolbarBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_default is invalid. Received: " + tag);
        // Local id 293: toolbar_light yields ToolbarBinding5. toolbar_lightning at 294 has a
        // longer name, so "layout/toolbar_light_0" and "layout/toolbar_lightning_0" never match
        // each other's case.
        case  LAYOUT_TOOLBARLIGHT:
          if ("layout/toolbar_light_0".equals(tag)) {
            return new ToolbarBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_light is invalid. Received: " + tag);
        // Local id 294: toolbar_lightning builds ToolbarBindingImpl.
        case  LAYOUT_TOOLBARLIGHTNING:
          if ("layout/toolbar_lightning_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_lightning is invalid. Received: " + tag);
        // Local id 295: toolbar_pathway yields ToolbarBindingImpl2, while visit_triage_screen at
        // 319 builds PathwayBinding.
        case  LAYOUT_TOOLBARPATHWAY:
          if ("layout/toolbar_pathway_0".equals(tag)) {
            return new ToolbarBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_pathway is invalid. Received: " + tag);
        // Local id 296: treatment_text_view builds SingleTextBinding7.
        case  LAYOUT_TREATMENTTEXTVIEW:
          if ("layout/treatment_text_view_0".equals(tag)) {
            return new SingleTextBinding7(component, view);
          }
          throw new IllegalArgumentException("The tag for treatment_text_view is invalid. Received: " + tag);
        // Local id 297: user_education_view yields UserEducationItemBinding.
        case  LAYOUT_USEREDUCATIONVIEW:
          if ("layout/user_education_view_0".equals(tag)) {
            return new UserEducationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_education_view is invalid. Received: " + tag);
        // Local id 298: view_list_element builds ViewListElementBinding2.
        case  LAYOUT_VIEWLISTELEMENT:
          if ("layout/view_list_element_0".equals(tag)) {
            return new ViewListElementBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_element is invalid. Received: " + tag);
        // Local id 299 is the only case whose binding takes an array of views. The single root is
        // wrapped in a new one-element View array, so the same constructor serves this overload
        // and the View[] overload below.
        case  LAYOUT_VIEWOVERVIEWSECTIONBUTTON:
          if ("layout/view_overview_section_button_0".equals(tag)) {
            return new ViewsBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_overview_section_button is invalid. Received: " + tag);
        // Local id 300 opens the visit_* cases (300 to 319): visit_auto_complete_item yields
        // SwipeDeleteBinding.
        case  LAYOUT_VISITAUTOCOMPLETEITEM:
          if ("layout/visit_auto_complete_item_0".equals(tag)) {
            return new SwipeDeleteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for visit_auto_complete_item is invalid. Received: " + tag);
        // Local id 301: visit_auto_complete_question builds QuestionBinding, and
        // visit_free_text_question at 306 builds QuestionBinding2.
        case  LAYOUT_VISITAUTOCOMPLETEQUESTION:
          if ("layout/visit_auto_complete_question_0".equals(tag)) {
            return new QuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for visit_auto_complete_question is invalid. Received: " + tag);
        // Local id 302: visit_autocomplete_footer yields TwoTextBinding2. "autocomplete" here has
        // no underscore, unlike 300 and 301.
        case  LAYOUT_VISITAUTOCOMPLETEFOOTER:
          if ("layout/visit_autocomplete_footer_0".equals(tag)) {
            return new TwoTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for visit_autocomplete_footer is invalid. Received: " + tag);
        // Local id 303: visit_autocomplete_row builds RobotoTextBinding2.
        case  LAYOUT_VISITAUTOCOMPLETEROW:
          if ("layout/visit_autocomplete_row_0".equals(tag)) {
            return new RobotoTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for visit_autocomplete_row is invalid. Received: " + tag);
        // Local id 304: visit_dialog_info yields ScrollViewBinding, and
        // visit_dialog_info_image_item at 305 is matched separately.
        case  LAYOUT_VISITDIALOGINFO:
          if ("layout/visit_dialog_info_0".equals(tag)) {
            return new ScrollViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for visit_dialog_info is invalid. Received: " + tag);
        // Local id 305: visit_dialog_info_image_item builds AspectImageBinding.
        case  LAYOUT_VISITDIALOGINFOIMAGEITEM:
          if ("layout/visit_dialog_info_image_item_0".equals(tag)) {
            return new AspectImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for visit_dialog_info_image_item is invalid. Received: " + tag);
        // Local id 306: visit_free_text_question yields QuestionBinding2.
        case  LAYOUT_VISITFREETEXTQUESTION:
          if ("layout/visit_free_text_question_0".equals(tag)) {
            return new QuestionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for visit_free_text_question is invalid. Received: " + tag);
        // Local id 307 opens the three visit_multichoice_config_* cases: config_multichoice builds
        // SettingsRowBindingImpl.
        case  LAYOUT_VISITMULTICHOICECONFIGMULTICHOICE:
          if ("layout/visit_multichoice_config_multichoice_0".equals(tag)) {
            return new SettingsRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for visit_multichoice_config_multichoice is invalid. Received: " + tag);
        // Local id 308: visit_multichoice_config_segment yields SpinnerBindingImpl.
        case  LAYOUT_VISITMULTICHOICECONFIGSEGMENT:
          if ("layout/visit_multichoice_config_segment_0".equals(tag)) {
            return new SpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for visit_multichoice_config_segment is invalid. Received: " + tag);
        // Local id 309: visit_multichoice_config_singlechoice builds RadioInfoBinding.
        case  LAYOUT_VISITMULTICHOICECONFIGSINGLECHOICE:
          if ("layout/visit_multichoice_config_singlechoice_0".equals(tag)) {
            return new RadioInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for visit_multichoice_config_singlechoice is invalid. Received: " + tag);
        // Local id 310: visit_multichoice_other_free_text yields EditTextBinding2.
        case  LAYOUT_VISITMULTICHOICEOTHERFREETEXT:
          if ("layout/visit_multichoice_other_free_text_0".equals(tag)) {
            return new EditTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for visit_multichoice_other_free_text is invalid. Received: " + tag);
        // Local id 311: visit_multichoice_other_parent builds VisitMultichoiceOtherParentBinding2.
        case  LAYOUT_VISITMULTICHOICEOTHERPARENT:
          if ("layout/visit_multichoice_other_parent_0".equals(tag)) {
            return new VisitMultichoiceOtherParentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for visit_multichoice_other_parent is invalid. Received: " + tag);
        // Local id 312: visit_multichoice_question yields RowTextBinding.
        case  LAYOUT_VISITMULTICHOICEQUESTION:
          if ("layout/visit_multichoice_question_0".equals(tag)) {
            return new RowTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for visit_multichoice_question is invalid. Received: " + tag);
        // Local id 313: visit_next builds TwoTextBinding, while visit_autocomplete_footer at 302
        // builds TwoTextBinding2.
        case  LAYOUT_VISITNEXT:
          if ("layout/visit_next_0".equals(tag)) {
            return new TwoTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for visit_next is invalid. Received: " + tag);
        // Local id 314: visit_not_supported yields ToolbarVisitBinding.
        case  LAYOUT_VISITNOTSUPPORTED:
          if ("layout/visit_not_supported_0".equals(tag)) {
            return new ToolbarVisitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for visit_not_supported is invalid. Received: " + tag);
        // Local id 315: visit_question_section builds SingleTextBinding3.
        case  LAYOUT_VISITQUESTIONSECTION:
          if ("layout/visit_question_section_0".equals(tag)) {
            return new SingleTextBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for visit_question_section is invalid. Received: " + tag);
        // Local id 316: visit_single_entry_question yields QuestionFormBinding.
        case  LAYOUT_VISITSINGLEENTRYQUESTION:
          if ("layout/visit_single_entry_question_0".equals(tag)) {
            return new QuestionFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for visit_single_entry_question is invalid. Received: " + tag);
        // Local id 317: visit_submitted builds VisitStatusBinding, and visit_submitted_status_item
        // at 318 builds RobotoTextBinding3.
        case  LAYOUT_VISITSUBMITTED:
          if ("layout/visit_submitted_0".equals(tag)) {
            return new VisitStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for visit_submitted is invalid. Received: " + tag);
        // Local id 318: visit_submitted_status_item yields RobotoTextBinding3.
        case  LAYOUT_VISITSUBMITTEDSTATUSITEM:
          if ("layout/visit_submitted_status_item_0".equals(tag)) {
            return new RobotoTextBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for visit_submitted_status_item is invalid. Received: " + tag);
        // Local id 319, the end of the main contiguous run: visit_triage_screen builds
        // PathwayBinding.
        case  LAYOUT_VISITTRIAGESCREEN:
          if ("layout/visit_triage_screen_0".equals(tag)) {
            return new PathwayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for visit_triage_screen is invalid. Received: " + tag);
        // Local id 320 begins the appended cases 320 to 325, all handled here except 322, whose
        // case sits earlier in the switch. sent_button yields SentButtonBinding.
        case  LAYOUT_SENTBUTTON:
          if ("layout/sent_button_0".equals(tag)) {
            return new SentButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sent_button is invalid. Received: " + tag);
        // Local id 321: thread_item_attachments builds AttachmentViewHolder. It is returned where
        // a ViewDataBinding is expected, so the class has to extend ViewDataBinding for this
        // method to compile.
        case  LAYOUT_THREADITEMATTACHMENTS:
          if ("layout/thread_item_attachments_0".equals(tag)) {
            return new AttachmentViewHolder(component, view);
          }
          throw new IllegalArgumentException("The tag for thread_item_attachments is invalid. Received: " + tag);
        // Local id 323: image_attachment yields ImageAttachmentBinding2.
        case  LAYOUT_IMAGEATTACHMENT:
          if ("layout/image_attachment_0".equals(tag)) {
            return new ImageAttachmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for image_attachment is invalid. Received: " + tag);
        // Local id 324: video_attachment builds VideoAttachmentBinding.
        case  LAYOUT_VIDEOATTACHMENT:
          if ("layout/video_attachment_0".equals(tag)) {
            return new VideoAttachmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_attachment is invalid. Received: " + tag);
        // Local id 325, the highest value in the main numbering: banner_button_attachment yields
        // BannerButtonBinding.
        case  LAYOUT_BANNERBUTTONATTACHMENT:
          if ("layout/banner_button_attachment_0".equals(tag)) {
            return new BannerButtonBinding(component, view);
          }
          // This is the last throw in the switch. Any local id matched by no case passes the
          // closing brace and reaches the null return.
          throw new IllegalArgumentException("The tag for banner_button_attachment is invalid. Received: " + tag);
      }
    }
    // Reached for any layoutId outside layoutIds and for a mapped id without a case. A known
    // layout with a bad tag never gets here, because its case throws first.
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views. It handles only
   * view_overview_section_button: any other layout, known or not, returns null here, so
   * single-root layouts must go through the View overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so neither case can throw here.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same narrowing as in the single-view overload: an R.layout value absent from layoutIds gives
    // 0 and skips straight to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining views in the array are handed to the
      // binding unexamined.
      final Object tag = views[0].getTag();
      // A missing tag on the first view throws, exactly as in the single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default: a mapped layout other than the one below falls out of the switch and
      // returns null.
      switch(localizedLayoutId) {
        // Example: for R.layout.view_overview_section_button, layoutIds gives 299, the first
        // view's tag must be "layout/view_overview_section_button_0", and the whole array goes to
        // ViewsBinding.
        case  LAYOUT_VIEWOVERVIEWSECTIONBUTTON:
          if ("layout/view_overview_section_button_0".equals(tag)) {
            // The caller's array is passed on as is, while the single-view overload builds a
            // one-element array for the same constructor.
            return new ViewsBinding(component, views);
          }
          // A wrong tag on the first view throws with the same message format as the single-view
          // overload.
          throw new IllegalArgumentException("The tag for view_overview_section_button is invalid. Received: " + tag);
      }
    }
    // Null for every layout except view_overview_section_button, including all layouts that the
    // single-view overload can bind.
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string such as "layout/frame_0" into R.layout.frame by a
   * HashMap lookup. It returns 0 for a null tag or for an unknown one, such as "layout/frame_1",
   * since only the _0 strings are stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null also means a null tag never triggers the building of
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes the nested InnerLayoutIdLookup class, which fills its map
    // once; later calls reuse the same map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is non-null, because unboxing null would throw
    // NullPointerException. 0 stands for "no such layout".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the property name for a small integer id in InnerBrLookup. For example, 0 gives
   * "_all" and 116 gives "title". Ids outside 0 to 121 give null, because SparseArray.get returns
   * null for absent keys and the method adds no fallback.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup and fills its table; nothing else in the class
    // touches that table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding one new instance of the baseAdapters
   * DataBinderMapperImpl. The result is a mutable ArrayList, so changes made to it do not carry
   * over to later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single element added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because the class shares the simple name DataBinderMapperImpl
    // with this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table in a nested class, so the table is built when convertBrIdToString
   * first reads it rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 122 equals the number of entries, ids 0 through 121.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(122);

    static {
      // Id 0 maps to "_all". The keys then run from 1 to 121 without gaps, so a new name needs a
      // key not already used.
      sKeys.put(0, "_all");
      // "Request" starts with a capital letter. Lookups by id return the string exactly as stored,
      // including its case.
      sKeys.put(1, "Request");
      sKeys.put(2, "actorAvatar");
      sKeys.put(3, "actorName");
      sKeys.put(4, "address");
      sKeys.put(5, "assignedToAvatar");
      sKeys.put(6, "attachmentLocalId");
      // Keys 7 and 8 hold names that do not follow the alphabetical order around them. The order
      // of these put calls does not matter, because SparseArray keeps its keys sorted.
      sKeys.put(7, "normeMexSubtitle");
      sKeys.put(8, "normeMexTitle");
      sKeys.put(9, "avatar");
      sKeys.put(10, "badge");
      sKeys.put(11, "bannerText");
      sKeys.put(12, "blocked");
      sKeys.put(13, "bottomBarButtonText");
      sKeys.put(14, "bulletText");
      sKeys.put(15, "bulletsProvider");
      sKeys.put(16, "buttonLabel");
      sKeys.put(17, "caption");
      sKeys.put(18, "carePlan");
      sKeys.put(19, "carePlanInstructions");
      sKeys.put(20, "carePlanTreatment");
      sKeys.put(21, "check");
      sKeys.put(22, "checked");
      sKeys.put(23, "confirmation");
      sKeys.put(24, "contact");
      sKeys.put(25, "contactText");
      sKeys.put(26, "counterText");
      sKeys.put(27, "customLabel");
      sKeys.put(28, "data");
      sKeys.put(29, "description");
      sKeys.put(30, "dialogTitle");
      sKeys.put(31, "displayName");
      sKeys.put(32, "displayValue");
      // "dmmy" at 33, "dummy" at 35 and "dumy" at 36 are three separate entries; each id returns
      // its own exact string.
      sKeys.put(33, "dmmy");
      sKeys.put(34, "domain");
      sKeys.put(35, "dummy");
      sKeys.put(36, "dumy");
      sKeys.put(37, "duration");
      sKeys.put(38, "editableText");
      sKeys.put(39, "email");
      sKeys.put(40, "emailDomain");
      sKeys.put(41, "emptySubtitle");
      sKeys.put(42, "emptyTitle");
      sKeys.put(43, "enabled");
      sKeys.put(44, "endpoint");
      sKeys.put(45, "entity");
      sKeys.put(46, "fileName");
      sKeys.put(47, "firstName");
      sKeys.put(48, "fixedText");
      sKeys.put(49, "genderDetail");
      sKeys.put(50, "genderPronouns");
      sKeys.put(51, "hideChooser");
      sKeys.put(52, "hint");
      sKeys.put(53, "iconRequest");
      sKeys.put(54, "image");
      sKeys.put(55, "imageRequest");
      sKeys.put(56, "imageUrlOrLocal");
      sKeys.put(57, "inflater");
      sKeys.put(58, "info");
      sKeys.put(59, "instruction");
      sKeys.put(60, "instructions");
      sKeys.put(61, "interceptTouch");
      sKeys.put(62, "internal");
      sKeys.put(63, "isMemberOfThread");
      sKeys.put(64, "isPatient");
      sKeys.put(65, "itemIcon");
      sKeys.put(66, "itemText");
      sKeys.put(67, "label");
      sKeys.put(68, "lastName");
      sKeys.put(69, "listTitle");
      sKeys.put(70, "listener");
      sKeys.put(71, "localAudioPaused");
      sKeys.put(72, "localVideoPaused");
      sKeys.put(73, "mainAvatar");
      sKeys.put(74, "mediaId");
      sKeys.put(75, "menuVisibility");
      sKeys.put(76, "message");
      sKeys.put(77, "middleName");
      sKeys.put(78, "msg");
      sKeys.put(79, "name");
      sKeys.put(80, "node");
      sKeys.put(81, "normalMessageType");
      sKeys.put(82, "number");
      sKeys.put(83, "outboundSubtitle");
      sKeys.put(84, "outboundTitle");
      sKeys.put(85, "participantConnected");
      sKeys.put(86, "password");
      sKeys.put(87, "percent");
      sKeys.put(88, "pipMode");
      sKeys.put(89, "playerEnabled");
      sKeys.put(90, "progress");
      sKeys.put(91, "qrCode");
      sKeys.put(92, "rational");
      sKeys.put(93, "remoteSoundDisabled");
      sKeys.put(94, "remoteVideoPaused");
      sKeys.put(95, "screen");
      sKeys.put(96, "screenData");
      sKeys.put(97, "section");
      sKeys.put(98, "sectionOne");
      sKeys.put(99, "sectionTwo");
      sKeys.put(100, "showLocalNetworkQualityIndicator");
      sKeys.put(101, "showRemoteNetworkQualityIndicator");
      sKeys.put(102, "status");
      sKeys.put(103, "subCaption");
      sKeys.put(104, "submittedTimestamp");
      sKeys.put(105, "subtext");
      // "subtitle" at 106 and "subtitle2" at 107 are distinct names, next to "subtitleText" at
      // 108.
      sKeys.put(106, "subtitle");
      sKeys.put(107, "subtitle2");
      sKeys.put(108, "subtitleText");
      sKeys.put(109, "summaryCharSequence");
      sKeys.put(110, "team");
      sKeys.put(111, "text");
      sKeys.put(112, "threadEdge");
      sKeys.put(113, "timeStamp");
      sKeys.put(114, "tip");
      sKeys.put(115, "tips");
      sKeys.put(116, "title");
      sKeys.put(117, "titleText");
      sKeys.put(118, "treatments");
      sKeys.put(119, "triageScreen");
      sKeys.put(120, "uriClickListener");
      // 121 is the highest key. convertBrIdToString returns null for 122 and above.
      sKeys.put(121, "voiceMailGreeting");
    }
  }

  /**
   * Tag-to-layout table used only by getLayoutId, and built on that method's first call with a
   * non-null tag. Its keys are the strings getDataBinder compares against; keeping the two in step
   * is what lets a tag passed to getLayoutId map to the layout whose switch case accepts that tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 319 is an initial capacity only. The block below adds 346 keys, one per layout in layoutIds,
     * and HashMap resizes as entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(319);

    static {
      // Each key is "layout/" + layout name + "_0", and each value is the matching R.layout value.
      // A put with a key already present would replace the earlier value.
      sKeys.put("layout/activity_carousel_0", com.zalrelin.messenger.R.layout.activity_carousel);
      sKeys.put("layout/activity_conversation_0", com.zalrelin.messenger.R.layout.activity_conversation);
      sKeys.put("layout/activity_frame_call_bar_0", com.zalrelin.messenger.R.layout.activity_frame_call_bar);
      sKeys.put("layout/activity_incoming_video_call_0", com.zalrelin.messenger.R.layout.activity_incoming_video_call);
      sKeys.put("layout/activity_patient_main_0", com.zalrelin.messenger.R.layout.activity_patient_main);
      sKeys.put("layout/activity_provider_main_0", com.zalrelin.messenger.R.layout.activity_provider_main);
      sKeys.put("layout/activity_search_0", com.zalrelin.messenger.R.layout.activity_search);
      sKeys.put("layout/activity_video_call_new_0", com.zalrelin.messenger.R.layout.activity_video_call_new);
      sKeys.put("layout/audio_attachment_0", com.zalrelin.messenger.R.layout.audio_attachment);
      sKeys.put("layout/bottom_sheet_item_grid_0", com.zalrelin.messenger.R.layout.bottom_sheet_item_grid);
      sKeys.put("layout/bottom_sheet_item_list_0", com.zalrelin.messenger.R.layout.bottom_sheet_item_list);
      sKeys.put("layout/bottom_sheet_schedule_message_0", com.zalrelin.messenger.R.layout.bottom_sheet_schedule_message);
      sKeys.put("layout/care_plan_instruction_bullet_0", com.zalrelin.messenger.R.layout.care_plan_instruction_bullet);
      sKeys.put("layout/care_plan_instructions_0", com.zalrelin.messenger.R.layout.care_plan_instructions);
      sKeys.put("layout/care_plan_treatment_0", com.zalrelin.messenger.R.layout.care_plan_treatment);
      sKeys.put("layout/compose_attachment_audio_0", com.zalrelin.messenger.R.layout.compose_attachment_audio);
      sKeys.put("layout/compose_attachment_banner_button_0", com.zalrelin.messenger.R.layout.compose_attachment_banner_button);
      sKeys.put("layout/compose_attachment_photo_0", com.zalrelin.messenger.R.layout.compose_attachment_photo);
      sKeys.put("layout/compose_attachment_video_0", com.zalrelin.messenger.R.layout.compose_attachment_video);
      sKeys.put("layout/compose_checkout_plan_0", com.zalrelin.messenger.R.layout.compose_checkout_plan);
      sKeys.put("layout/compose_view_0", com.zalrelin.messenger.R.layout.compose_view);
      sKeys.put("layout/composer_attachment_generic_0", com.zalrelin.messenger.R.layout.composer_attachment_generic);
      sKeys.put("layout/composer_attachment_image_0", com.zalrelin.messenger.R.layout.composer_attachment_image);
      sKeys.put("layout/composer_attachment_video_0", com.zalrelin.messenger.R.layout.composer_attachment_video);
      sKeys.put("layout/contact_detail_header_0", com.zalrelin.messenger.R.layout.contact_detail_header);
      sKeys.put("layout/contact_details_email_0", com.zalrelin.messenger.R.layout.contact_details_email);
      sKeys.put("layout/contact_details_phone_0", com.zalrelin.messenger.R.layout.contact_details_phone);
      sKeys.put("layout/content_audio_call_overlay_popup_0", com.zalrelin.messenger.R.layout.content_audio_call_overlay_popup);
      sKeys.put("layout/content_conversation_overlay_popup_0", com.zalrelin.messenger.R.layout.content_conversation_overlay_popup);
      sKeys.put("layout/dialog_delivery_0", com.zalrelin.messenger.R.layout.dialog_delivery);
      sKeys.put("layout/edit_contact_details_email_0", com.zalrelin.messenger.R.layout.edit_contact_details_email);
      sKeys.put("layout/edit_contact_details_phone_0", com.zalrelin.messenger.R.layout.edit_contact_details_phone);
      sKeys.put("layout/empty_view_fragment_messages_0", com.zalrelin.messenger.R.layout.empty_view_fragment_messages);
      sKeys.put("layout/entity_profile_header_0", com.zalrelin.messenger.R.layout.entity_profile_header);
      sKeys.put("layout/fingerprint_dialog_container_0", com.zalrelin.messenger.R.layout.fingerprint_dialog_container);
      sKeys.put("layout/fingerprint_dialog_content_0", com.zalrelin.messenger.R.layout.fingerprint_dialog_content);
      sKeys.put("layout/fragment_account_login_0", com.zalrelin.messenger.R.layout.fragment_account_login);
      sKeys.put("layout/fragment_account_two_fa_0", com.zalrelin.messenger.R.layout.fragment_account_two_fa);
      sKeys.put("layout/fragment_add_number_0", com.zalrelin.messenger.R.layout.fragment_add_number);
      sKeys.put("layout/fragment_agreements_0", com.zalrelin.messenger.R.layout.fragment_agreements);
      sKeys.put("layout/fragment_area_code_0", com.zalrelin.messenger.R.layout.fragment_area_code);
      sKeys.put("layout/fragment_area_code_new_0", com.zalrelin.messenger.R.layout.fragment_area_code_new);
      sKeys.put("layout/fragment_audio_player_0", com.zalrelin.messenger.R.layout.fragment_audio_player);
      sKeys.put("layout/fragment_autoresponders_0", com.zalrelin.messenger.R.layout.fragment_autoresponders);
      sKeys.put("layout/fragment_bottom_sheet_0", com.zalrelin.messenger.R.layout.fragment_bottom_sheet);
      sKeys.put("layout/fragment_camera_0", com.zalrelin.messenger.R.layout.fragment_camera);
      sKeys.put("layout/fragment_care_plan_0", com.zalrelin.messenger.R.layout.fragment_care_plan);
      sKeys.put("layout/fragment_check_verification_code_0", com.zalrelin.messenger.R.layout.fragment_check_verification_code);
      sKeys.put("layout/fragment_checkout_0", com.zalrelin.messenger.R.layout.fragment_checkout);
      // The 901 and 961 block layouts are registered here in the same relative order as in
      // layoutIds. HashMap order has no effect on lookups.
      sKeys.put("layout/fragment_loading_0", com.zalrelin.messenger.R.layout.fragment_loading);
      sKeys.put("layout/new_team_thread_0", com.zalrelin.messenger.R.layout.new_team_thread);
      sKeys.put("layout/item_member_0", com.zalrelin.messenger.R.layout.item_member);
      sKeys.put("layout/fragment_plans_0", com.zalrelin.messenger.R.layout.fragment_plans);
      sKeys.put("layout/fragment_subscription_0", com.zalrelin.messenger.R.layout.fragment_subscription);
      sKeys.put("layout/fragment_plan_features_0", com.zalrelin.messenger.R.layout.fragment_plan_features);
      sKeys.put("layout/fragment_confirmation_0", com.zalrelin.messenger.R.layout.fragment_confirmation);
      sKeys.put("layout/fragment_view_pager_0", com.zalrelin.messenger.R.layout.fragment_view_pager);
      sKeys.put("layout/fragment_confirm_phone_number_0", com.zalrelin.messenger.R.layout.fragment_confirm_phone_number);
      sKeys.put("layout/fragment_connect_confirmation_0", com.zalrelin.messenger.R.layout.fragment_connect_confirmation);
      sKeys.put("layout/fragment_two_fa_0", com.zalrelin.messenger.R.layout.fragment_two_fa);
      sKeys.put("layout/fragment_two_fa_help_0", com.zalrelin.messenger.R.layout.fragment_two_fa_help);
      sKeys.put("layout/first_ever_0", com.zalrelin.messenger.R.layout.first_ever);
      sKeys.put("layout/fragment_setup_profile_patient_0", com.zalrelin.messenger.R.layout.fragment_setup_profile_patient);
      sKeys.put("layout/create_account_patient_0", com.zalrelin.messenger.R.layout.create_account_patient);
      sKeys.put("layout/last_patient_nux_0", com.zalrelin.messenger.R.layout.last_patient_nux);
      sKeys.put("layout/fragment_no_providers_0", com.zalrelin.messenger.R.layout.fragment_no_providers);
      sKeys.put("layout/fragment_no_provider_confirmation_0", com.zalrelin.messenger.R.layout.fragment_no_provider_confirmation);
      sKeys.put("layout/nux_phone_number_0", com.zalrelin.messenger.R.layout.nux_phone_number);
      sKeys.put("layout/resend_code_sheet_0", com.zalrelin.messenger.R.layout.resend_code_sheet);
      sKeys.put("layout/provider_patient_chooser_fragment_0", com.zalrelin.messenger.R.layout.provider_patient_chooser_fragment);
      sKeys.put("layout/fragment_choose_account_type_0", com.zalrelin.messenger.R.layout.fragment_choose_account_type);
      sKeys.put("layout/fragment_choose_email_0", com.zalrelin.messenger.R.layout.fragment_choose_email);
      sKeys.put("layout/fragment_clinic_0", com.zalrelin.messenger.R.layout.fragment_clinic);
      sKeys.put("layout/fragment_composer_0", com.zalrelin.messenger.R.layout.fragment_composer);
      sKeys.put("layout/fragment_composer_standalone_auto_reply_0", com.zalrelin.messenger.R.layout.fragment_composer_standalone_auto_reply);
      sKeys.put("layout/fragment_composer_standalone_auto_responder_0", com.zalrelin.messenger.R.layout.fragment_composer_standalone_auto_responder);
      sKeys.put("layout/fragment_composer_standalone_edit_scheduled_message_0", com.zalrelin.messenger.R.layout.fragment_composer_standalone_edit_scheduled_message);
      sKeys.put("layout/fragment_composer_standalone_saved_message_0", com.zalrelin.messenger.R.layout.fragment_composer_standalone_saved_message);
      sKeys.put("layout/fragment_contact_detail_0", com.zalrelin.messenger.R.layout.fragment_contact_detail);
      sKeys.put("layout/fragment_contact_detail_end_0", com.zalrelin.messenger.R.layout.fragment_contact_detail_end);
      sKeys.put("layout/fragment_contact_groups_picker_0", com.zalrelin.messenger.R.layout.fragment_contact_groups_picker);
      sKeys.put("layout/fragment_contacts_list_0", com.zalrelin.messenger.R.layout.fragment_contacts_list);
      sKeys.put("layout/fragment_conversation_0", com.zalrelin.messenger.R.layout.fragment_conversation);
      sKeys.put("layout/fragment_conversation_add_tags_0", com.zalrelin.messenger.R.layout.fragment_conversation_add_tags);
      sKeys.put("layout/fragment_create_domain_0", com.zalrelin.messenger.R.layout.fragment_create_domain);
      sKeys.put("layout/fragment_create_new_conversation_0", com.zalrelin.messenger.R.layout.fragment_create_new_conversation);
      sKeys.put("layout/fragment_create_new_list_0", com.zalrelin.messenger.R.layout.fragment_create_new_list);
      sKeys.put("layout/fragment_create_new_or_join_existing_org_0", com.zalrelin.messenger.R.layout.fragment_create_new_or_join_existing_org);
      sKeys.put("layout/fragment_credit_card_0", com.zalrelin.messenger.R.layout.fragment_credit_card);
      sKeys.put("layout/fragment_detect_invite_0", com.zalrelin.messenger.R.layout.fragment_detect_invite);
      sKeys.put("layout/fragment_download_0", com.zalrelin.messenger.R.layout.fragment_download);
      sKeys.put("layout/fragment_edit_address_0", com.zalrelin.messenger.R.layout.fragment_edit_address);
      sKeys.put("layout/fragment_edit_autoresponders_0", com.zalrelin.messenger.R.layout.fragment_edit_autoresponders);
      sKeys.put("layout/fragment_edit_contact_details_0", com.zalrelin.messenger.R.layout.fragment_edit_contact_details);
      sKeys.put("layout/fragment_edit_custom_field_0", com.zalrelin.messenger.R.layout.fragment_edit_custom_field);
      sKeys.put("layout/fragment_edit_section_0", com.zalrelin.messenger.R.layout.fragment_edit_section);
      sKeys.put("layout/fragment_edit_text_expanded_0", com.zalrelin.messenger.R.layout.fragment_edit_text_expanded);
      sKeys.put("layout/fragment_email_setup_summary_0", com.zalrelin.messenger.R.layout.fragment_email_setup_summary);
      sKeys.put("layout/fragment_enable_fingerprints_0", com.zalrelin.messenger.R.layout.fragment_enable_fingerprints);
      sKeys.put("layout/fragment_enable_notifications_0", com.zalrelin.messenger.R.layout.fragment_enable_notifications);
      sKeys.put("layout/fragment_enter_mobile_number_0", com.zalrelin.messenger.R.layout.fragment_enter_mobile_number);
      sKeys.put("layout/fragment_enter_provider_mobile_number_0", com.zalrelin.messenger.R.layout.fragment_enter_provider_mobile_number);
      // fragment_enter_provider_phone_number is registered here, in alphabetical position, while
      // layoutIds puts it near the end. Neither table depends on the order of its puts.
      sKeys.put("layout/fragment_enter_provider_phone_number_0", com.zalrelin.messenger.R.layout.fragment_enter_provider_phone_number);
      sKeys.put("layout/fragment_enter_provider_spruce_link_0", com.zalrelin.messenger.R.layout.fragment_enter_provider_spruce_link);
      sKeys.put("layout/fragment_entity_picker_0", com.zalrelin.messenger.R.layout.fragment_entity_picker);
      sKeys.put("layout/fragment_entity_picker_assign_conversation_0", com.zalrelin.messenger.R.layout.fragment_entity_picker_assign_conversation);
      sKeys.put("layout/fragment_entity_profile_0", com.zalrelin.messenger.R.layout.fragment_entity_profile);
      sKeys.put("layout/fragment_entity_profile_end_0", com.zalrelin.messenger.R.layout.fragment_entity_profile_end);
      sKeys.put("layout/fragment_entity_search_0", com.zalrelin.messenger.R.layout.fragment_entity_search);
      sKeys.put("layout/fragment_find_spruce_profile_0", com.zalrelin.messenger.R.layout.fragment_find_spruce_profile);
      sKeys.put("layout/fragment_full_screen_image_0", com.zalrelin.messenger.R.layout.fragment_full_screen_image);
      sKeys.put("layout/fragment_get_care_0", com.zalrelin.messenger.R.layout.fragment_get_care);
      sKeys.put("layout/fragment_horizontal_progress_0", com.zalrelin.messenger.R.layout.fragment_horizontal_progress);
      sKeys.put("layout/fragment_how_spruce_works_0", com.zalrelin.messenger.R.layout.fragment_how_spruce_works);
      sKeys.put("layout/fragment_image_0", com.zalrelin.messenger.R.layout.fragment_image);
      sKeys.put("layout/fragment_inbox_0", com.zalrelin.messenger.R.layout.fragment_inbox);
      sKeys.put("layout/fragment_inbox_patient_0", com.zalrelin.messenger.R.layout.fragment_inbox_patient);
      sKeys.put("layout/fragment_inbox_search_0", com.zalrelin.messenger.R.layout.fragment_inbox_search);
      sKeys.put("layout/fragment_join_existing_organization_0", com.zalrelin.messenger.R.layout.fragment_join_existing_organization);
      sKeys.put("layout/fragment_lead_form_new_0", com.zalrelin.messenger.R.layout.fragment_lead_form_new);
      sKeys.put("layout/fragment_list_picker_0", com.zalrelin.messenger.R.layout.fragment_list_picker);
      sKeys.put("layout/fragment_locate_your_doctor_0", com.zalrelin.messenger.R.layout.fragment_locate_your_doctor);
      sKeys.put("layout/fragment_message_details_0", com.zalrelin.messenger.R.layout.fragment_message_details);
      sKeys.put("layout/fragment_messages_0", com.zalrelin.messenger.R.layout.fragment_messages);
      sKeys.put("layout/fragment_name_your_clinic_0", com.zalrelin.messenger.R.layout.fragment_name_your_clinic);
      sKeys.put("layout/fragment_new_fax_0", com.zalrelin.messenger.R.layout.fragment_new_fax);
      sKeys.put("layout/fragment_no_providers_confirmation_0", com.zalrelin.messenger.R.layout.fragment_no_providers_confirmation);
      sKeys.put("layout/fragment_numbers_to_ring_0", com.zalrelin.messenger.R.layout.fragment_numbers_to_ring);
      sKeys.put("layout/fragment_pager_0", com.zalrelin.messenger.R.layout.fragment_pager);
      sKeys.put("layout/fragment_patient_conversation_0", com.zalrelin.messenger.R.layout.fragment_patient_conversation);
      sKeys.put("layout/fragment_patient_settings_0", com.zalrelin.messenger.R.layout.fragment_patient_settings);
      sKeys.put("layout/fragment_patient_start_visit_0", com.zalrelin.messenger.R.layout.fragment_patient_start_visit);
      sKeys.put("layout/fragment_payment_method_0", com.zalrelin.messenger.R.layout.fragment_payment_method);
      sKeys.put("layout/fragment_payment_request_0", com.zalrelin.messenger.R.layout.fragment_payment_request);
      sKeys.put("layout/fragment_phone_configuration_0", com.zalrelin.messenger.R.layout.fragment_phone_configuration);
      sKeys.put("layout/fragment_phone_setup_summary_0", com.zalrelin.messenger.R.layout.fragment_phone_setup_summary);
      sKeys.put("layout/fragment_phone_tree_0", com.zalrelin.messenger.R.layout.fragment_phone_tree);
      sKeys.put("layout/fragment_progress_webview_0", com.zalrelin.messenger.R.layout.fragment_progress_webview);
      sKeys.put("layout/fragment_provider_attach_visit_0", com.zalrelin.messenger.R.layout.fragment_provider_attach_visit);
      sKeys.put("layout/fragment_provider_loggedin_invite_0", com.zalrelin.messenger.R.layout.fragment_provider_loggedin_invite);
      sKeys.put("layout/fragment_provider_no_invite_detected_0", com.zalrelin.messenger.R.layout.fragment_provider_no_invite_detected);
      sKeys.put("layout/fragment_provider_on_spruce_0", com.zalrelin.messenger.R.layout.fragment_provider_on_spruce);
      sKeys.put("layout/fragment_public_profile_0", com.zalrelin.messenger.R.layout.fragment_public_profile);
      sKeys.put("layout/fragment_resend_code_sms_0", com.zalrelin.messenger.R.layout.fragment_resend_code_sms);
      sKeys.put("layout/fragment_reset_password_0", com.zalrelin.messenger.R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_saved_message_0", com.zalrelin.messenger.R.layout.fragment_saved_message);
      sKeys.put("layout/fragment_search_header_0", com.zalrelin.messenger.R.layout.fragment_search_header);
      sKeys.put("layout/fragment_security_0", com.zalrelin.messenger.R.layout.fragment_security);
      sKeys.put("layout/fragment_setup_patient_profile_0", com.zalrelin.messenger.R.layout.fragment_setup_patient_profile);
      sKeys.put("layout/fragment_setup_provider_profile_0", com.zalrelin.messenger.R.layout.fragment_setup_provider_profile);
      sKeys.put("layout/fragment_simple_list_with_toolbar_0", com.zalrelin.messenger.R.layout.fragment_simple_list_with_toolbar);
      sKeys.put("layout/fragment_simple_list_with_toolbar_and_background_0", com.zalrelin.messenger.R.layout.fragment_simple_list_with_toolbar_and_background);
      sKeys.put("layout/fragment_start_video_call_0", com.zalrelin.messenger.R.layout.fragment_start_video_call);
      sKeys.put("layout/fragment_submission_confirmation_0", com.zalrelin.messenger.R.layout.fragment_submission_confirmation);
      sKeys.put("layout/fragment_teammate_profile_0", com.zalrelin.messenger.R.layout.fragment_teammate_profile);
      sKeys.put("layout/fragment_teammate_profile_end_0", com.zalrelin.messenger.R.layout.fragment_teammate_profile_end);
      sKeys.put("layout/fragment_test_0", com.zalrelin.messenger.R.layout.fragment_test);
      sKeys.put("layout/fragment_thread_list_0", com.zalrelin.messenger.R.layout.fragment_thread_list);
      sKeys.put("layout/fragment_visit_0", com.zalrelin.messenger.R.layout.fragment_visit);
      sKeys.put("layout/fragment_visit_auto_complete_chooser_0", com.zalrelin.messenger.R.layout.fragment_visit_auto_complete_chooser);
      sKeys.put("layout/fragment_visit_generic_popup_0", com.zalrelin.messenger.R.layout.fragment_visit_generic_popup);
      sKeys.put("layout/fragment_visit_image_popup_0", com.zalrelin.messenger.R.layout.fragment_visit_image_popup);
      sKeys.put("layout/fragment_visit_media_detail_0", com.zalrelin.messenger.R.layout.fragment_visit_media_detail);
      sKeys.put("layout/fragment_visit_overview_0", com.zalrelin.messenger.R.layout.fragment_visit_overview);
      sKeys.put("layout/fragment_visit_photo_detail_0", com.zalrelin.messenger.R.layout.fragment_visit_photo_detail);
      sKeys.put("layout/fragment_visit_photo_screen_0", com.zalrelin.messenger.R.layout.fragment_visit_photo_screen);
      sKeys.put("layout/fragment_visit_review_0", com.zalrelin.messenger.R.layout.fragment_visit_review);
      sKeys.put("layout/fragment_visits_submitted_0", com.zalrelin.messenger.R.layout.fragment_visits_submitted);
      sKeys.put("layout/fragment_voice_greeting_0", com.zalrelin.messenger.R.layout.fragment_voice_greeting);
      sKeys.put("layout/fragment_web_0", com.zalrelin.messenger.R.layout.fragment_web);
      sKeys.put("layout/fragment_webview_0", com.zalrelin.messenger.R.layout.fragment_webview);
      sKeys.put("layout/fragment_welcome_to_spruce_0", com.zalrelin.messenger.R.layout.fragment_welcome_to_spruce);
      sKeys.put("layout/fragment_with_compose_0", com.zalrelin.messenger.R.layout.fragment_with_compose);
      sKeys.put("layout/fragment_you_are_joining_0", com.zalrelin.messenger.R.layout.fragment_you_are_joining);
      // "layout/frame_0" maps to R.layout.frame. This is the exact string case LAYOUT_FRAME
      // accepts.
      sKeys.put("layout/frame_0", com.zalrelin.messenger.R.layout.frame);
      sKeys.put("layout/invited_dialogue_0", com.zalrelin.messenger.R.layout.invited_dialogue);
      sKeys.put("layout/item_account_status_0", com.zalrelin.messenger.R.layout.item_account_status);
      sKeys.put("layout/item_action_with_text_0", com.zalrelin.messenger.R.layout.item_action_with_text);
      sKeys.put("layout/item_activity_event_0", com.zalrelin.messenger.R.layout.item_activity_event);
      sKeys.put("layout/item_announcement_card_0", com.zalrelin.messenger.R.layout.item_announcement_card);
      sKeys.put("layout/item_at_ref_0", com.zalrelin.messenger.R.layout.item_at_ref);
      sKeys.put("layout/item_attach_visit_heading_0", com.zalrelin.messenger.R.layout.item_attach_visit_heading);
      sKeys.put("layout/item_attach_visit_title_0", com.zalrelin.messenger.R.layout.item_attach_visit_title);
      sKeys.put("layout/item_audio_attachment_0", com.zalrelin.messenger.R.layout.item_audio_attachment);
      sKeys.put("layout/item_audio_group_holder_0", com.zalrelin.messenger.R.layout.item_audio_group_holder);
      sKeys.put("layout/item_audio_message_header_holder_0", com.zalrelin.messenger.R.layout.item_audio_message_header_holder);
      sKeys.put("layout/item_auto_responder_0", com.zalrelin.messenger.R.layout.item_auto_responder);
      sKeys.put("layout/item_button_item_message_0", com.zalrelin.messenger.R.layout.item_button_item_message);
      sKeys.put("layout/item_call_event_0", com.zalrelin.messenger.R.layout.item_call_event);
      sKeys.put("layout/item_call_event_deleted_0", com.zalrelin.messenger.R.layout.item_call_event_deleted);
      sKeys.put("layout/item_call_event_group_received_0", com.zalrelin.messenger.R.layout.item_call_event_group_received);
      sKeys.put("layout/item_call_event_group_sent_0", com.zalrelin.messenger.R.layout.item_call_event_group_sent);
      sKeys.put("layout/item_call_to_action_0", com.zalrelin.messenger.R.layout.item_call_to_action);
      sKeys.put("layout/item_checked_0", com.zalrelin.messenger.R.layout.item_checked);
      sKeys.put("layout/item_checked_separated_0", com.zalrelin.messenger.R.layout.item_checked_separated);
      sKeys.put("layout/item_choose_destination_0", com.zalrelin.messenger.R.layout.item_choose_destination);
      sKeys.put("layout/item_clinic_header_0", com.zalrelin.messenger.R.layout.item_clinic_header);
      sKeys.put("layout/item_clinic_image_0", com.zalrelin.messenger.R.layout.item_clinic_image);
      sKeys.put("layout/item_clinic_name_0", com.zalrelin.messenger.R.layout.item_clinic_name);
      sKeys.put("layout/item_contact_detail_simple_0", com.zalrelin.messenger.R.layout.item_contact_detail_simple);
      sKeys.put("layout/item_contact_detail_tags_0", com.zalrelin.messenger.R.layout.item_contact_detail_tags);
      sKeys.put("layout/item_contact_name_0", com.zalrelin.messenger.R.layout.item_contact_name);
      sKeys.put("layout/item_contact_type_0", com.zalrelin.messenger.R.layout.item_contact_type);
      sKeys.put("layout/item_content_label_0", com.zalrelin.messenger.R.layout.item_content_label);
      sKeys.put("layout/item_custom_chip_0", com.zalrelin.messenger.R.layout.item_custom_chip);
      sKeys.put("layout/item_custom_field_0", com.zalrelin.messenger.R.layout.item_custom_field);
      sKeys.put("layout/item_dialog_delivery_0", com.zalrelin.messenger.R.layout.item_dialog_delivery);
      sKeys.put("layout/item_edit_entity_contact_field_0", com.zalrelin.messenger.R.layout.item_edit_entity_contact_field);
      sKeys.put("layout/item_edit_image_0", com.zalrelin.messenger.R.layout.item_edit_image);
      sKeys.put("layout/item_edit_text_0", com.zalrelin.messenger.R.layout.item_edit_text);
      sKeys.put("layout/item_empty_0", com.zalrelin.messenger.R.layout.item_empty);
      sKeys.put("layout/item_empty_view_dot_phrases_0", com.zalrelin.messenger.R.layout.item_empty_view_dot_phrases);
      sKeys.put("layout/item_endpoint_holder_0", com.zalrelin.messenger.R.layout.item_endpoint_holder);
      sKeys.put("layout/item_folder_0", com.zalrelin.messenger.R.layout.item_folder);
      sKeys.put("layout/item_gender_details_0", com.zalrelin.messenger.R.layout.item_gender_details);
      sKeys.put("layout/item_generic_header_0", com.zalrelin.messenger.R.layout.item_generic_header);
      sKeys.put("layout/item_get_care_greeting_0", com.zalrelin.messenger.R.layout.item_get_care_greeting);
      sKeys.put("layout/item_grouped_shape_time_wrapper_group_0", com.zalrelin.messenger.R.layout.item_grouped_shape_time_wrapper_group);
      sKeys.put("layout/item_inbox_model_group_0", com.zalrelin.messenger.R.layout.item_inbox_model_group);
      sKeys.put("layout/item_join_clinic_card_0", com.zalrelin.messenger.R.layout.item_join_clinic_card);
      sKeys.put("layout/item_linear_progress_0", com.zalrelin.messenger.R.layout.item_linear_progress);
      sKeys.put("layout/item_linkify_text_0", com.zalrelin.messenger.R.layout.item_linkify_text);
      sKeys.put("layout/item_managed_custom_field_0", com.zalrelin.messenger.R.layout.item_managed_custom_field);
      sKeys.put("layout/item_message_banner_0", com.zalrelin.messenger.R.layout.item_message_banner);
      sKeys.put("layout/item_message_date_0", com.zalrelin.messenger.R.layout.item_message_date);
      sKeys.put("layout/item_message_event_0", com.zalrelin.messenger.R.layout.item_message_event);
      sKeys.put("layout/item_message_group_note_0", com.zalrelin.messenger.R.layout.item_message_group_note);
      sKeys.put("layout/item_message_group_received_0", com.zalrelin.messenger.R.layout.item_message_group_received);
      sKeys.put("layout/item_message_group_sent_0", com.zalrelin.messenger.R.layout.item_message_group_sent);
      sKeys.put("layout/item_message_image_0", com.zalrelin.messenger.R.layout.item_message_image);
      sKeys.put("layout/item_message_note_0", com.zalrelin.messenger.R.layout.item_message_note);
      sKeys.put("layout/item_message_received_0", com.zalrelin.messenger.R.layout.item_message_received);
      sKeys.put("layout/item_message_sent_0", com.zalrelin.messenger.R.layout.item_message_sent);
      sKeys.put("layout/item_message_sent_other_0", com.zalrelin.messenger.R.layout.item_message_sent_other);
      sKeys.put("layout/item_message_sent_secure_0", com.zalrelin.messenger.R.layout.item_message_sent_secure);
      sKeys.put("layout/item_message_video_0", com.zalrelin.messenger.R.layout.item_message_video);
      sKeys.put("layout/item_messages_footer_0", com.zalrelin.messenger.R.layout.item_messages_footer);
      sKeys.put("layout/item_partial_editable_0", com.zalrelin.messenger.R.layout.item_partial_editable);
      sKeys.put("layout/item_patient_notification_disabled_banner_0", com.zalrelin.messenger.R.layout.item_patient_notification_disabled_banner);
      sKeys.put("layout/item_patient_visit_0", com.zalrelin.messenger.R.layout.item_patient_visit);
      sKeys.put("layout/item_patient_visit_header_0", com.zalrelin.messenger.R.layout.item_patient_visit_header);
      sKeys.put("layout/item_person_with_subtitle_0", com.zalrelin.messenger.R.layout.item_person_with_subtitle);
      sKeys.put("layout/item_person_with_subtitle_and_quick_action_0", com.zalrelin.messenger.R.layout.item_person_with_subtitle_and_quick_action);
      sKeys.put("layout/item_person_with_subtitle_checkable_0", com.zalrelin.messenger.R.layout.item_person_with_subtitle_checkable);
      sKeys.put("layout/item_progress_composer_0", com.zalrelin.messenger.R.layout.item_progress_composer);
      sKeys.put("layout/item_qr_code_0", com.zalrelin.messenger.R.layout.item_qr_code);
      sKeys.put("layout/item_saved_message_0", com.zalrelin.messenger.R.layout.item_saved_message);
      sKeys.put("layout/item_saved_message_composer_0", com.zalrelin.messenger.R.layout.item_saved_message_composer);
      sKeys.put("layout/item_saved_message_composer_header_0", com.zalrelin.messenger.R.layout.item_saved_message_composer_header);
      sKeys.put("layout/item_scheduled_message_0", com.zalrelin.messenger.R.layout.item_scheduled_message);
      sKeys.put("layout/item_section_bullet_0", com.zalrelin.messenger.R.layout.item_section_bullet);
      sKeys.put("layout/item_section_button_0", com.zalrelin.messenger.R.layout.item_section_button);
      sKeys.put("layout/item_section_content_markdown_0", com.zalrelin.messenger.R.layout.item_section_content_markdown);
      sKeys.put("layout/item_section_divider_0", com.zalrelin.messenger.R.layout.item_section_divider);
      sKeys.put("layout/item_section_full_width_image_0", com.zalrelin.messenger.R.layout.item_section_full_width_image);
      sKeys.put("layout/item_section_gallery_image_0", com.zalrelin.messenger.R.layout.item_section_gallery_image);
      sKeys.put("layout/item_section_item_divider_0", com.zalrelin.messenger.R.layout.item_section_item_divider);
      sKeys.put("layout/item_section_space_0", com.zalrelin.messenger.R.layout.item_section_space);
      sKeys.put("layout/item_section_tags_0", com.zalrelin.messenger.R.layout.item_section_tags);
      sKeys.put("layout/item_section_title_0", com.zalrelin.messenger.R.layout.item_section_title);
      sKeys.put("layout/item_simple_edit_text_0", com.zalrelin.messenger.R.layout.item_simple_edit_text);
      sKeys.put("layout/item_softphone_notification_disabled_banner_0", com.zalrelin.messenger.R.layout.item_softphone_notification_disabled_banner);
      sKeys.put("layout/item_subsection_content_markdown_0", com.zalrelin.messenger.R.layout.item_subsection_content_markdown);
      sKeys.put("layout/item_subsection_title_0", com.zalrelin.messenger.R.layout.item_subsection_title);
      sKeys.put("layout/item_tags_0", com.zalrelin.messenger.R.layout.item_tags);
      sKeys.put("layout/item_text_0", com.zalrelin.messenger.R.layout.item_text);
      sKeys.put("layout/item_text_copy_share_0", com.zalrelin.messenger.R.layout.item_text_copy_share);
      sKeys.put("layout/item_text_markdown_0", com.zalrelin.messenger.R.layout.item_text_markdown);
      sKeys.put("layout/item_text_number_selection_0", com.zalrelin.messenger.R.layout.item_text_number_selection);
      sKeys.put("layout/item_text_separated_0", com.zalrelin.messenger.R.layout.item_text_separated);
      sKeys.put("layout/item_text_with_icon_0", com.zalrelin.messenger.R.layout.item_text_with_icon);
      sKeys.put("layout/item_text_with_icon_cta_0", com.zalrelin.messenger.R.layout.item_text_with_icon_cta);
      sKeys.put("layout/item_text_with_icon_status_0", com.zalrelin.messenger.R.layout.item_text_with_icon_status);
      sKeys.put("layout/item_text_with_label_0", com.zalrelin.messenger.R.layout.item_text_with_label);
      sKeys.put("layout/item_text_with_label_icon_0", com.zalrelin.messenger.R.layout.item_text_with_label_icon);
      sKeys.put("layout/item_text_with_live_icon_0", com.zalrelin.messenger.R.layout.item_text_with_live_icon);
      sKeys.put("layout/item_thread_0", com.zalrelin.messenger.R.layout.item_thread);
      sKeys.put("layout/item_time_wrapper_group_0", com.zalrelin.messenger.R.layout.item_time_wrapper_group);
      sKeys.put("layout/item_title_subtitle_0", com.zalrelin.messenger.R.layout.item_title_subtitle);
      sKeys.put("layout/item_transcription_summary_0", com.zalrelin.messenger.R.layout.item_transcription_summary);
      sKeys.put("layout/item_video_call_event_0", com.zalrelin.messenger.R.layout.item_video_call_event);
      sKeys.put("layout/item_video_call_event_left_0", com.zalrelin.messenger.R.layout.item_video_call_event_left);
      sKeys.put("layout/item_visit_card_title_0", com.zalrelin.messenger.R.layout.item_visit_card_title);
      sKeys.put("layout/item_visit_media_question_add_another_slot_0", com.zalrelin.messenger.R.layout.item_visit_media_question_add_another_slot);
      sKeys.put("layout/item_visit_media_screen_header_0", com.zalrelin.messenger.R.layout.item_visit_media_screen_header);
      sKeys.put("layout/item_visit_media_section_title_0", com.zalrelin.messenger.R.layout.item_visit_media_section_title);
      sKeys.put("layout/item_visit_photo_question_slot_0", com.zalrelin.messenger.R.layout.item_visit_photo_question_slot);
      sKeys.put("layout/item_visit_review_button_0", com.zalrelin.messenger.R.layout.item_visit_review_button);
      sKeys.put("layout/item_visit_review_check_0", com.zalrelin.messenger.R.layout.item_visit_review_check);
      sKeys.put("layout/item_visit_review_media_0", com.zalrelin.messenger.R.layout.item_visit_review_media);
      sKeys.put("layout/item_visit_review_section_group_0", com.zalrelin.messenger.R.layout.item_visit_review_section_group);
      sKeys.put("layout/item_visit_review_subtimes_group_0", com.zalrelin.messenger.R.layout.item_visit_review_subtimes_group);
      sKeys.put("layout/item_visit_section_title_0", com.zalrelin.messenger.R.layout.item_visit_section_title);
      sKeys.put("layout/item_visit_subsection_title_0", com.zalrelin.messenger.R.layout.item_visit_subsection_title);
      sKeys.put("layout/list_item_footer_0", com.zalrelin.messenger.R.layout.list_item_footer);
      sKeys.put("layout/list_item_thread_0", com.zalrelin.messenger.R.layout.list_item_thread);
      sKeys.put("layout/list_item_thread_footer_0", com.zalrelin.messenger.R.layout.list_item_thread_footer);
      sKeys.put("layout/model_profile_gallery_0", com.zalrelin.messenger.R.layout.model_profile_gallery);
      sKeys.put("layout/offering_chip_0", com.zalrelin.messenger.R.layout.offering_chip);
      sKeys.put("layout/offering_chip_profile_0", com.zalrelin.messenger.R.layout.offering_chip_profile);
      sKeys.put("layout/overview_section_0", com.zalrelin.messenger.R.layout.overview_section);
      sKeys.put("layout/payment_method_item_0", com.zalrelin.messenger.R.layout.payment_method_item);
      sKeys.put("layout/question_subtitle_0", com.zalrelin.messenger.R.layout.question_subtitle);
      // The key copies the relase_notes spelling used by the switch case; any change to the
      // spelling must be made in both places.
      sKeys.put("layout/relase_notes_0", com.zalrelin.messenger.R.layout.relase_notes);
      sKeys.put("layout/section_button_0", com.zalrelin.messenger.R.layout.section_button);
      sKeys.put("layout/simple_frame_0", com.zalrelin.messenger.R.layout.simple_frame);
      sKeys.put("layout/spinner_address_state_0", com.zalrelin.messenger.R.layout.spinner_address_state);
      sKeys.put("layout/spinner_drop_down_0", com.zalrelin.messenger.R.layout.spinner_drop_down);
      sKeys.put("layout/spinner_item_0", com.zalrelin.messenger.R.layout.spinner_item);
      sKeys.put("layout/switch_with_subtitle_0", com.zalrelin.messenger.R.layout.switch_with_subtitle);
      sKeys.put("layout/tag_chip_0", com.zalrelin.messenger.R.layout.tag_chip);
      sKeys.put("layout/to_contact_chip_0", com.zalrelin.messenger.R.layout.to_contact_chip);
      sKeys.put("layout/toolbar_dark_0", com.zalrelin.messenger.R.layout.toolbar_dark);
      sKeys.put("layout/toolbar_default_0", com.zalrelin.messenger.R.layout.toolbar_default);
      sKeys.put("layout/toolbar_light_0", com.zalrelin.messenger.R.layout.toolbar_light);
      sKeys.put("layout/toolbar_lightning_0", com.zalrelin.messenger.R.layout.toolbar_lightning);
      sKeys.put("layout/toolbar_pathway_0", com.zalrelin.messenger.R.layout.toolbar_pathway);
      sKeys.put("layout/treatment_text_view_0", com.zalrelin.messenger.R.layout.treatment_text_view);
      sKeys.put("layout/user_education_view_0", com.zalrelin.messenger.R.layout.user_education_view);
      sKeys.put("layout/view_list_element_0", com.zalrelin.messenger.R.layout.view_list_element);
      // view_overview_section_button is registered like every other layout. getLayoutId does not
      // distinguish layouts that take multiple root views.
      sKeys.put("layout/view_overview_section_button_0", com.zalrelin.messenger.R.layout.view_overview_section_button);
      sKeys.put("layout/visit_auto_complete_item_0", com.zalrelin.messenger.R.layout.visit_auto_complete_item);
      sKeys.put("layout/visit_auto_complete_question_0", com.zalrelin.messenger.R.layout.visit_auto_complete_question);
      sKeys.put("layout/visit_autocomplete_footer_0", com.zalrelin.messenger.R.layout.visit_autocomplete_footer);
      sKeys.put("layout/visit_autocomplete_row_0", com.zalrelin.messenger.R.layout.visit_autocomplete_row);
      sKeys.put("layout/visit_dialog_info_0", com.zalrelin.messenger.R.layout.visit_dialog_info);
      sKeys.put("layout/visit_dialog_info_image_item_0", com.zalrelin.messenger.R.layout.visit_dialog_info_image_item);
      sKeys.put("layout/visit_free_text_question_0", com.zalrelin.messenger.R.layout.visit_free_text_question);
      sKeys.put("layout/visit_multichoice_config_multichoice_0", com.zalrelin.messenger.R.layout.visit_multichoice_config_multichoice);
      sKeys.put("layout/visit_multichoice_config_segment_0", com.zalrelin.messenger.R.layout.visit_multichoice_config_segment);
      sKeys.put("layout/visit_multichoice_config_singlechoice_0", com.zalrelin.messenger.R.layout.visit_multichoice_config_singlechoice);
      sKeys.put("layout/visit_multichoice_other_free_text_0", com.zalrelin.messenger.R.layout.visit_multichoice_other_free_text);
      sKeys.put("layout/visit_multichoice_other_parent_0", com.zalrelin.messenger.R.layout.visit_multichoice_other_parent);
      sKeys.put("layout/visit_multichoice_question_0", com.zalrelin.messenger.R.layout.visit_multichoice_question);
      sKeys.put("layout/visit_next_0", com.zalrelin.messenger.R.layout.visit_next);
      sKeys.put("layout/visit_not_supported_0", com.zalrelin.messenger.R.layout.visit_not_supported);
      sKeys.put("layout/visit_question_section_0", com.zalrelin.messenger.R.layout.visit_question_section);
      sKeys.put("layout/visit_single_entry_question_0", com.zalrelin.messenger.R.layout.visit_single_entry_question);
      sKeys.put("layout/visit_submitted_0", com.zalrelin.messenger.R.layout.visit_submitted);
      sKeys.put("layout/visit_submitted_status_item_0", com.zalrelin.messenger.R.layout.visit_submitted_status_item);
      sKeys.put("layout/visit_triage_screen_0", com.zalrelin.messenger.R.layout.visit_triage_screen);
      // The last five keys mirror the appended puts in layoutIds (320, 321 and 323 to 325). Value
      // 322 is registered earlier, next to the other enter_provider layouts.
      sKeys.put("layout/sent_button_0", com.zalrelin.messenger.R.layout.sent_button);
      sKeys.put("layout/thread_item_attachments_0", com.zalrelin.messenger.R.layout.thread_item_attachments);
      sKeys.put("layout/image_attachment_0", com.zalrelin.messenger.R.layout.image_attachment);
      sKeys.put("layout/video_attachment_0", com.zalrelin.messenger.R.layout.video_attachment);
      // The final entry, banner_button_attachment, completes the one-to-one match with the 346
      // entries of layoutIds.
      sKeys.put("layout/banner_button_attachment_0", com.zalrelin.messenger.R.layout.banner_button_attachment);
    }
  }
}
