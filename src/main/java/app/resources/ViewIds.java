/*
 * Holds fixed int identifiers, one per name, so other code can compare against or pass on a name
 * instead of a number. Each is a public static final int set from a literal, which makes it a
 * compile-time constant: the compiler copies the value into every class that reads it, and it can
 * serve as a switch case label. Every value in this class differs from every other, and none
 * equals MenuIds.crop_image_menu.
 */
package app.resources;

/**
 * No constructor is declared, so Java supplies a public no-argument one, yet no instance is needed
 * because every member is static.
 */
public final class ViewIds {

  /**
   * The value is inlined at each use, so a new number here reaches already-compiled classes that
   * read it only after they are rebuilt too.
   */
  public static final int CropOverlayView = 2131361796;

  /**
   * Nothing in this class gives the values an arithmetic meaning: CropProgressBar being one above
   * CropOverlayView (2131361797 versus 2131361796) is not relied on here.
   */
  public static final int CropProgressBar = 2131361797;

  public static final int ImageView_image = 2131361800;

  /**
   * The seven action_bar* names hold the consecutive values 2131361845 to 2131361851 in
   * declaration order.
   */
  public static final int action_bar = 2131361845;

  public static final int action_bar_activity_content = 2131361846;

  public static final int action_bar_container = 2131361847;

  public static final int action_bar_root = 2131361848;

  public static final int action_bar_spinner = 2131361849;

  public static final int action_bar_subtitle = 2131361850;

  public static final int action_bar_title = 2131361851;

  public static final int action_container = 2131361852;

  public static final int action_context_bar = 2131361853;

  public static final int action_divider = 2131361854;

  public static final int action_image = 2131361855;

  public static final int action_menu_divider = 2131361856;

  public static final int action_menu_presenter = 2131361857;

  public static final int action_mode_bar = 2131361858;

  public static final int action_mode_bar_stub = 2131361859;

  public static final int action_mode_close_button = 2131361860;

  public static final int action_text = 2131361861;

  public static final int actions = 2131361862;

  public static final int activity_chooser_view_content = 2131361863;

  public static final int add = 2131361864;

  public static final int alertTitle = 2131361868;

  public static final int async = 2131361875;

  public static final int blocking = 2131361884;

  public static final int bottom = 2131361885;

  public static final int buttonPanel = 2131361893;

  /**
   * center, centerCrop and centerInside take three consecutive values (2131361896 to 2131361898),
   * yet each is its own constant, so a comparison against one never matches another.
   */
  public static final int center = 2131361896;

  public static final int centerCrop = 2131361897;

  public static final int centerInside = 2131361898;

  public static final int checkbox = 2131361903;

  public static final int chronometer = 2131361910;

  public static final int content = 2131361919;

  public static final int contentPanel = 2131361920;

  /**
   * The six crop_image_menu_* names share a prefix with MenuIds.crop_image_menu but take values
   * 2131361926 to 2131361931, none equal to 2131623936, so the two classes' constants can't stand
   * in for each other.
   */
  public static final int crop_image_menu_crop = 2131361926;

  public static final int crop_image_menu_flip = 2131361927;

  public static final int crop_image_menu_flip_horizontally = 2131361928;

  public static final int crop_image_menu_flip_vertically = 2131361929;

  public static final int crop_image_menu_rotate_left = 2131361930;

  public static final int crop_image_menu_rotate_right = 2131361931;

  /**
   * cropImageView is declared after the crop_image_menu_* group, but its value 2131361925 is one
   * below crop_image_menu_crop, so declaration order here does not follow numeric order.
   */
  public static final int cropImageView = 2131361925;

  public static final int custom = 2131361932;

  public static final int customPanel = 2131361933;

  public static final int decor_content_parent = 2131361939;

  public static final int default_activity_button = 2131361940;

  public static final int edit_query = 2131361967;

  public static final int end = 2131361970;

  public static final int expand_activities_button = 2131361977;

  public static final int expanded_menu = 2131361978;

  public static final int fitCenter = 2131361984;

  public static final int forever = 2131361989;

  public static final int group_divider = 2131361996;

  public static final int home = 2131362001;

  public static final int icon = 2131362004;

  public static final int icon_group = 2131362005;

  public static final int image = 2131362010;

  public static final int info = 2131362011;

  public static final int italic = 2131362014;

  public static final int left = 2131362022;

  public static final int line1 = 2131362026;

  public static final int line3 = 2131362027;

  public static final int listMode = 2131362029;

  public static final int list_item = 2131362030;

  public static final int message = 2131362053;

  public static final int multiply = 2131362087;

  public static final int none = 2131362102;

  public static final int normal = 2131362103;

  public static final int notification_background = 2131362104;

  public static final int notification_main_column = 2131362105;

  public static final int notification_main_column_container = 2131362106;

  /**
   * off and on are separate int constants, not a boolean: a check has to compare against one of
   * them by value, and any other int matches neither.
   */
  public static final int off = 2131362107;

  public static final int on = 2131362108;

  public static final int onTouch = 2131362109;

  public static final int oval = 2131362112;

  public static final int parentPanel = 2131362116;

  public static final int progress_circular = 2131362130;

  public static final int progress_horizontal = 2131362131;

  public static final int radio = 2131362133;

  public static final int rectangle = 2131362137;

  public static final int right = 2131362143;

  public static final int right_icon = 2131362145;

  public static final int right_side = 2131362146;

  public static final int screen = 2131362154;

  public static final int scrollIndicatorDown = 2131362157;

  public static final int scrollIndicatorUp = 2131362158;

  public static final int scrollView = 2131362159;

  /**
   * The ten search_* names form one unbroken run from 2131362163 to 2131362172 in declaration
   * order, and select_dialog_listview takes the next value, 2131362173.
   */
  public static final int search_badge = 2131362163;

  public static final int search_bar = 2131362164;

  public static final int search_button = 2131362165;

  public static final int search_close_btn = 2131362166;

  public static final int search_edit_frame = 2131362167;

  public static final int search_go_btn = 2131362168;

  public static final int search_mag_icon = 2131362169;

  public static final int search_plate = 2131362170;

  public static final int search_src_text = 2131362171;

  public static final int search_voice_btn = 2131362172;

  public static final int select_dialog_listview = 2131362173;

  public static final int shortcut = 2131362180;

  public static final int spacer = 2131362192;

  public static final int split_action_bar = 2131362195;

  public static final int src_atop = 2131362199;

  public static final int src_in = 2131362200;

  public static final int src_over = 2131362201;

  public static final int start = 2131362203;

  public static final int submenuarrow = 2131362214;

  public static final int submit_area = 2131362215;

  public static final int tabMode = 2131362216;

  /**
   * The three tag_* names take the consecutive values 2131362222 to 2131362224 and, as ints, can
   * be compared with == like every other constant here.
   */
  public static final int tag_transition_group = 2131362222;

  public static final int tag_unhandled_key_event_manager = 2131362223;

  public static final int tag_unhandled_key_listeners = 2131362224;

  public static final int text = 2131362229;

  public static final int text2 = 2131362230;

  public static final int textSpacerNoButtons = 2131362232;

  public static final int textSpacerNoTitle = 2131362233;

  public static final int time = 2131362245;

  public static final int title = 2131362246;

  public static final int titleDividerNoCustom = 2131362247;

  public static final int title_template = 2131362248;

  public static final int top = 2131362250;

  public static final int topPanel = 2131362251;

  public static final int uniform = 2131362263;

  public static final int up = 2131362265;

  /**
   * wrap_content holds the largest value in this class, 2131362274, which is still below
   * Integer.MAX_VALUE of 2147483647, so every constant here fits in a positive int with no need
   * for long.
   */
  public static final int wrap_content = 2131362274;
}
