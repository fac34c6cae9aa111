/*
 * Builds the app's shared pop-up dialogs on an Android activity. It has a full-screen image viewer
 * with pinch zoom and download, a bottom dialog that shares a lead-form link built from a
 * digit-by-digit code of the user ID, and admin and technician "add" menus that log an analytics
 * event and then hand off to HomeActivityNew. It also has a tap-target tour overlay on the admin
 * menu and a rate-us dialog backed by Play in-app review. All callers share one lazily created
 * instance, so the review manager and review info persist between dialogs. getReviewInfo must
 * finish successfully before startReviewFlow can launch a review.
 */
package com.galnoto.fieldweb.FieldWeb.Dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.galnoto.fieldweb.FieldWeb.Admin.AddBulkTechFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.LeadManagement.LeadManagementFragment;
import com.galnoto.fieldweb.FieldWeb.YouTube.YouTubeGetLinkActivity;
import com.galnoto.fieldweb.BuildConfig;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.DownloadFile;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

/**
 * Stateless helpers apart from the static flags and the review fields; every dialog is created
 * fresh on each call and lives only until dismissed.
 */
public class CommonDialog {

    /**
     * Created on the first getInstance call and reused afterwards, which is why reviewInfo fetched
     * for one rate-us dialog is still there for the next.
     */
    private static CommonDialog mCommonDialog;
    /**
     * Within this class only the image viewer writes it: true just before that dialog shows, false
     * when its cancel button closes it.
     */
    public static boolean isAlertDialogShowing = false;
    /**
     * Set to "dialog" by the admin menu's assign-item option immediately before assignItem is
     * called, so the value is already in place while that call runs.
     */
    public static String itemListFromWhere = "";
    ReviewManager reviewManager;
    /**
     * Stays null until a requestReviewFlow call succeeds; it is never cleared afterwards, so a
     * later failed request keeps the earlier value.
     */
    ReviewInfo reviewInfo = null;
    /**
     * Private so that instances only come from getInstance.
     */
    private CommonDialog() {

    }

    /**
     * Lazy creation with no locking; the first call creates the instance and every later call
     * returns that same object.
     */
    public static CommonDialog getInstance() {
        if (mCommonDialog == null) {
            mCommonDialog = new CommonDialog();
        }

        return mCommonDialog;
    }

    /**
     * @param activity Activity
     * @param imageURL : ImageURL
     * @function :  This function will Show image in fullscreen mode
     */
    public void showImageInFullScreenMode(final Activity activity, final String imageURL, String imageName) {
        // The translucent no-title theme lets the viewer cover the whole activity instead of
        // appearing as a small boxed dialog.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps cannot close the viewer, so the cancel button is the only
        // way out, and that button is also what resets isAlertDialogShowing.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_show_image_view);
        final Button iv_ok = dialog.findViewById(R.id.button_cancel);
        final ImageView imageView = dialog.findViewById(R.id.image_view_full_screen);
        TextView textViewImageName = dialog.findViewById(R.id.textViewImageName);
        ImageView imageViewDownload = dialog.findViewById(R.id.imageView_download);
        textViewImageName.setText(imageName);

        // Both no-cache policies make Picasso skip its memory cache and the HTTP cache, so the
        // image is fetched again every time the viewer opens, even for a URL shown a moment ago.
        Picasso.get().load(imageURL).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
                // A failed load puts a placeholder drawable in place and leaves the dialog open,
                // so the name and the download button stay usable.
                imageView.setImageResource(R.drawable.ic_image_view);

            }
        });
        // The touch handler changes the ImageView's matrix on pinch and drag, which gives zoom and
        // pan inside the full-screen view.
        imageView.setOnTouchListener(new ImageMatrixTouchHandler(activity));

        iv_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isAlertDialogShowing = false;
                dialog.dismiss();
            }
        });

        imageViewDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloads from the same URL whether or not the preview load succeeded; the
                // dialog stays open during the download.
                DownloadFile.downloadFile(imageURL, activity);
            }
        });

        // Set before show so the flag is already true by the time the dialog appears.
        isAlertDialogShowing = true;
        dialog.show();
    }

    /**
     * @param activity Activity
     * @function :  This function will show pop up to get Enquiry Form Link
     */

    public void getLeadFormLink(final Activity activity) {
        // Any exception while building the dialog is swallowed, in which case nothing is shown.
        try {
            final Dialog dialog = new Dialog(activity, R.style.DialogSlideAnim);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.diaolog_lead_form_link);
            // The slide animation style together with bottom gravity makes the dialog rise from
            // the bottom edge of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            Button btn_getEnquiryFormLink = dialog.findViewById(R.id.btn_getEnquiryFormLink);
            Button Button_cancel = dialog.findViewById(R.id.button_cancel);
            TextView textView_how_to_get_link = dialog.findViewById(R.id.textView_how_to_get_link);

            textView_how_to_get_link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the help screen on top while this dialog stays open underneath.
                    Intent intent = new Intent(activity.getApplicationContext(), YouTubeGetLinkActivity.class);
                    activity.startActivity(intent);
                }
            });

            btn_getEnquiryFormLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // getUserId returns an int (the menus pass it to putInt), so this gives
                        // its decimal digits, for example 1234 becomes "1234".
                        String UserId = String.valueOf(SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId());
                        if (UserId != null) {
                            String delims = "";
                            // Splitting on an empty pattern gives one token per character, "1234"
                            // giving 1, 2, 3, 4. If a runtime also yields a leading empty token,
                            // Encrypt returns "" for it, so the encoded result is the same either
                            // way.
                            String[] tokens = UserId.split(delims);
                            // The link is the build-configured base followed by three characters
                            // per digit; a four-digit ID adds twelve characters.
                            String link = BuildConfig.GETLEADFORM + enryptUserID(tokens);
                            if (!link.isEmpty()) {
                                // A plain-text send intent wrapped in a chooser, so the user picks
                                // which app shares the link, with the subject set for apps such as
                                // mail that use it.
                                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                sharingIntent.setType("text/plain");
                                String shareBody = link;
                                String shareSubject = "FieldWeb : Lead Form";
                                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                                activity.startActivity(Intent.createChooser(sharingIntent, "Share"));
                            }
                        }
                        // Closes only after the share chooser has been started; an exception
                        // thrown earlier skips this and leaves the dialog open.
                        dialog.dismiss();
                    } catch (Exception e) {
                        // Exceptions from building or starting the share intent are swallowed;
                        // only the message is read.
                        e.getMessage();
                    }
                }
            });

            Button_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * @param activity Activity
     * @function :  This function will show pop up for add modules for Admin
     */
    public void addOptionsDialog(final Activity activity) {
        // Same translucent full-screen style as the image viewer, but cancelable, so back or an
        // outside tap also closes it.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_add_options_new);

        //Bundle Section
        Bundle bundle = new Bundle();
        // The bundle is built once when the menu opens and every option sends this same object.
        // "Time" therefore records when the menu opened, not when an option was tapped.
        bundle.putInt("User_Id", SharedPrefManager.getInstance(activity).getUserId());
        bundle.putString("Version_Name", "4.4.8");
        bundle.putString("User_Type", SharedPrefManager.getInstance(activity).getUserGroup());
        bundle.putString("Time", DateUtils.getDateForWithGAFormat());
        bundle.putString("Platform", "Android");

        //LinearLayout Section
        LinearLayout linear_add_enq = dialog.findViewById(R.id.linear_add_enq);
        LinearLayout linear_add_task = dialog.findViewById(R.id.linear_add_task);
        LinearLayout linear_add_tech = dialog.findViewById(R.id.linear_add_tech);
        LinearLayout linear_add_item = dialog.findViewById(R.id.linear_add_item);
        LinearLayout linear_assign_item = dialog.findViewById(R.id.linear_assign_item);
        LinearLayout linear_add_deduct_bal = dialog.findViewById(R.id.linear_add_deduct_bal);
        LinearLayout linear_add_amc = dialog.findViewById(R.id.linear_add_amc);
        LinearLayout linear_get_link = dialog.findViewById(R.id.linear_get_link);

        //Other Click Section
        ImageView imageView_close = dialog.findViewById(R.id.closeDialog);

        //OnClick Section
        imageView_close.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        //________________ ADD ENQ ____________________________
        linear_add_enq.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every option logs the same event name with the same bundle before it
                        // acts, so the event itself does not say which option was chosen.
                        FirebaseAnalytics.getInstance(activity).logEvent("toolbar_menu_click", bundle);
                        // Closing the menu first lets the next screen or dialog open on a clear
                        // activity. The cast requires the caller to be a HomeActivityNew; any
                        // other activity throws ClassCastException.
                        dialog.dismiss();
                        ((HomeActivityNew) activity).addEnquiry();
                    }
                });
        //________________ ADD TASK ____________________________
        linear_add_task.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FirebaseAnalytics.getInstance(activity).logEvent("toolbar_menu_click", bundle);

                        dialog.dismiss();
                        ((HomeActivityNew) activity).addTask();
                    }
                });
        //________________ ADD TECH ____________________________
        linear_add_tech.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FirebaseAnalytics.getInstance(activity).logEvent("toolbar_menu_click", bundle);
                        // Opens the bulk technician screen in the home navigation slot rather than
                        // calling a dedicated method on the activity.
                        dialog.dismiss();
                        ((HomeActivityNew) activity).loadFragment(new AddBulkTechFragment(), R.id.navigation_home);
                    }
                });
        //________________ ADD Item ____________________________
        linear_add_item.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FirebaseAnalytics.getInstance(activity).logEvent("toolbar_menu_click", bundle);
                        dialog.dismiss();
                        ((HomeActivityNew) activity).addItem();
                    }
                });
        //________________ ASSIGN ITEM ____________________________
        linear_assign_item.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FirebaseAnalytics.getInstance(activity).logEvent("toolbar_menu_click", bundle);
                        dialog.dismiss();
                        // Set before assignItem runs so the flag is already "dialog" when the
                        // assign flow starts.
                        itemListFromWhere = "dialog";
                        ((HomeActivityNew) activity).assignItem();
                    }
                });
        //________________ ADD / DEDUCT BALANCE ____________________________
        linear_add_deduct_bal.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FirebaseAnalytics.getInstance(activity).logEvent("toolbar_menu_click", bundle);
                        dialog.dismiss();
                        ((HomeActivityNew) activity).addDeductBalance();
                    }
                });
        //________________ ADD AMC ____________________________
        linear_add_amc.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FirebaseAnalytics.getInstance(activity).logEvent("toolbar_menu_click", bundle);
                        // The AMC option hands off to serviceOccurrenceTask; the technician menu's
                        // AMC option makes the same call.
                        dialog.dismiss();
                        ((HomeActivityNew) activity).serviceOccurrenceTask();
                    }
                });
        //________________ GET LINK ____________________________
        linear_get_link.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FirebaseAnalytics.getInstance(activity).logEvent("toolbar_menu_click", bundle);
                        dialog.dismiss();
                        // After this menu closes, the lead-link bottom dialog opens as a separate
                        // dialog.
                        getLeadFormLink(activity);
                    }
                });
        // The tour points at a view inside this dialog, so the dialog is shown before either tour
        // starts.
        dialog.show();

        //SKIPPABLE APP TOUR
        if (HomeActivityNew.OwnerAppTourFlag.equalsIgnoreCase("SKIPABLE")) {
            if (!SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).isAppTourCompleted())
                skippableAppTour(dialog, activity);
        }
        //NON SKIPPABLE APP TOUR
        else if (HomeActivityNew.onDemandAppTourFlag) {
            // With the on-demand flag set, the non-skippable tour runs every time the admin menu
            // opens.
            nonSkippableAppTour(dialog, activity);
        }
    }

    /**
     * @param activity Activity
     * @function :  This function will show pop up for Add Options for Technician
     */
    public void addTechOptionsDialog(Activity activity) {
        // Technician version of the add menu, with the same analytics bundle and
        // dismiss-then-delegate pattern but only four options.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_add_tech_options);

        //Bundle Section
        Bundle bundle = new Bundle();
        // As in the admin menu, one bundle is built at open time and shared by every option's
        // event.
        bundle.putInt("User_Id", SharedPrefManager.getInstance(activity).getUserId());
        bundle.putString("Version_Name", "4.4.8");
        bundle.putString("User_Type", SharedPrefManager.getInstance(activity).getUserGroup());
        bundle.putString("Time", DateUtils.getDateForWithGAFormat());
        bundle.putString("Platform", "Android");

        //LinearLayout Section
        LinearLayout linear_add_quote = dialog.findViewById(R.id.linear_add_quote);
        LinearLayout linear_add_inv = dialog.findViewById(R.id.linear_add_inv);
        LinearLayout linear_add_lead = dialog.findViewById(R.id.linear_add_lead);
        LinearLayout linear_add_amc = dialog.findViewById(R.id.linear_add_amc);

        //Other Click Section
        ImageView imageView_close = dialog.findViewById(R.id.closeDialog);

        //OnClick Section
        imageView_close.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        //________________ ADD QUOTE ________________________
        linear_add_quote.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FirebaseAnalytics.getInstance(activity).logEvent("toolbar_menu_click", bundle);
                        // Quote and invoice go to the same activity method, told apart only by the
                        // type string passed in: "TQUOTE" here and "TINV" below.
                        dialog.dismiss();
                        ((HomeActivityNew) activity).addQuoteInvFromTech("TQUOTE");
                    }
                });
        //________________ ADD INV ____________________________
        linear_add_inv.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FirebaseAnalytics.getInstance(activity).logEvent("toolbar_menu_click", bundle);
                        dialog.dismiss();
                        ((HomeActivityNew) activity).addQuoteInvFromTech("TINV");
                    }
                });
        //________________ ADD LEAD ____________________________
        linear_add_lead.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FirebaseAnalytics.getInstance(activity).logEvent("toolbar_menu_click", bundle);
                        // Opens the lead management screen in the home navigation slot.
                        dialog.dismiss();
                        ((HomeActivityNew) activity).loadFragment(new LeadManagementFragment(), R.id.navigation_home);
                    }
                });
        //________________ ADD AMC ____________________________
        linear_add_amc.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FirebaseAnalytics.getInstance(activity).logEvent("toolbar_menu_click", bundle);
                        dialog.dismiss();
                        ((HomeActivityNew) activity).serviceOccurrenceTask();
                    }
                });
        dialog.show();
    }


    //----------------------------SKIPPABLE APP TOUR-------------------------
    private void skippableAppTour(Dialog dialog, Activity activity) {
        try {
            // Highlights the add-technician row. The only setting that differs from the
            // non-skippable tour is cancelable(true), so a tap outside the outer circle can close
            // this one.
            showFor(dialog,
                    TapTarget.forView(dialog.findViewById(R.id.linear_add_tech), activity.getString(R.string.title_add_tech), activity.getString(R.string.title_add_tech))
                            // All options below are optional
                            .drawShadow(true)                   // Whether to draw a drop shadow or not
                            .cancelable(true)                  // Whether tapping outside the outer circle dismisses the view
                            .targetCircleColor(R.color.black)   // Specify a color for the target circle
                            .transparentTarget(true)
                            .outerCircleColor(R.color.transperant_black)      // Specify a color for the outer circle
                            .dimColor(R.color.black)
                            .targetRadius(60),
                    new TapTargetView.Listener(), activity);
        } catch (Exception e) {
            // Exceptions from building or attaching the overlay are swallowed and the menu stays
            // open without a tour.
            e.getMessage();
        }
    }

    //------------------NON SKIPPABLE APP TOUR-----------------------
    private void nonSkippableAppTour(Dialog dialog, Activity activity) {
        try {
            // Same target and styling as the skippable tour, but cancelable(false), so an outside
            // tap does not close the overlay.
            showFor(dialog,
                    TapTarget.forView(dialog.findViewById(R.id.linear_add_tech), activity.getString(R.string.title_add_tech), activity.getString(R.string.title_add_tech))
                            // All options below are optional
                            .drawShadow(true)                   // Whether to draw a drop shadow or not
                            .cancelable(false)                  // Whether tapping outside the outer circle dismisses the view
                            .targetCircleColor(R.color.black)   // Specify a color for the target circle
                            .transparentTarget(true)
                            .outerCircleColor(R.color.transperant_black)      // Specify a color for the outer circle
                            .dimColor(R.color.black)
                            .targetRadius(60),
                    new TapTargetView.Listener(), activity);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Attaches the TapTargetView as its own top-level window through the dialog's WindowManager
     * instead of into a view hierarchy, which is why the parent argument is null. The listener
     * passed in receives the library's callbacks. The click handler added here runs the tour
     * hand-off to the activity and then closes the dialog.
     */
    public static TapTargetView showFor(final Dialog dialog, TapTarget target, TapTargetView.Listener listener, final Activity mActivity) {
        // The context and window manager both come from the dialog, so a null dialog is rejected
        // up front with IllegalArgumentException.
        if (dialog == null) throw new IllegalArgumentException("Dialog is null");
        final Context context = dialog.getContext();
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // An application-level window covering the full screen from the top-left corner, so the
        // overlay sits over the dialog and lines up with screen coordinates.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        layoutParams.format = PixelFormat.RGBA_8888;
        // With no flags the window stays focusable and touchable, so it receives taps before the
        // dialog underneath.
        layoutParams.flags = 0;
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        final TapTargetView tapTargetView = new TapTargetView(context, windowManager, null, target, listener);
        windowManager.addView(tapTargetView, layoutParams);

        tapTargetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss(true) removes the overlay as though the target had been tapped; the
                // branches below pick the next tour step in the same order as addOptionsDialog.
                tapTargetView.dismiss(true);
                if (HomeActivityNew.OwnerAppTourFlag.equalsIgnoreCase("SKIPABLE")) {
                    // Marking the tour completed stops later admin menus from starting the
                    // skippable tour again.
                    SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).setAppTourCompleted(true);
                    ((HomeActivityNew) mActivity).AppGuideForOwner_Skippable();
                } else if (HomeActivityNew.onDemandAppTourFlag) {
                    ((HomeActivityNew) mActivity).AppGuideForOwner_NonSkippable();
                }
                // The menu dialog is closed after the hand-off so the next guide step runs on the
                // activity.
                dialog.dismiss();
            }
        });
        return tapTargetView;
    }

    /**
     * Asks whether the user likes the app. "Love it" starts Play's in-app review; "not really" and
     * the close icon only dismiss.
     */
    public void rateUsDialog(final Activity activity){
        final Dialog dialog = new Dialog(activity,android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_rate_us);

        ImageView imageView_close=dialog.findViewById(R.id.imageView_close);
        ImageView imageView_thumbs_up=dialog.findViewById(R.id.imageView_thumbs_up);
        ImageView imageView_thumbs_down=dialog.findViewById(R.id.imageView_thumbs_down);

        TextView textView_not_really=dialog.findViewById(R.id.textView_not_really);
        TextView textView_love_it=dialog.findViewById(R.id.textView_love_it);

        final LinearLayout linear_love_it=dialog.findViewById(R.id.linear_love_it);
        final LinearLayout linear_not_really=dialog.findViewById(R.id.linear_not_really);

        // Starts the async review request when the dialog opens, so it can finish before the user
        // taps. A tap that comes first uses any earlier reviewInfo still held by the singleton, or
        // shows the failure toast if there is none.
        getReviewInfo(activity);

        linear_love_it.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights the chosen option in place. The dialog stays open while the review
                // flow launches over it.
                linear_love_it.setBackground(activity.getResources().getDrawable(R.drawable.button_bg));
                imageView_thumbs_up.setColorFilter(activity.getResources().getColor(R.color.White));
                textView_love_it.setTextColor(activity.getResources().getColor(R.color.White));
                startReviewFlow(activity);
            }
        });
        linear_not_really.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear_not_really.setBackground(activity.getResources().getDrawable(R.drawable.button_bg));
                imageView_thumbs_down.setColorFilter(activity.getResources().getColor(R.color.White));
                textView_not_really.setTextColor(activity.getResources().getColor(R.color.White));
                // Highlights the choice, then closes without asking for a review.
                dialog.dismiss();
            }
        });

        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void rateMe(Activity activity) {
        Uri uri;
        try {
            FWLogger.logInfo("TAG", "PackageName : " + activity.getPackageName());
            // Tries the store app through the market scheme first.
            uri = Uri.parse("market://details?id=" + activity.getPackageName());
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // Used when no app handles the market scheme; the web store page opens in a browser
            // instead. This second start is not wrapped in a try.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    // REQUEST AND RATE YOUR APP.
    private void getReviewInfo(Activity activity) {
        // A new manager replaces the previous reference on each call; startReviewFlow uses
        // whichever was created last.
        reviewManager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        // Runs when the request completes. Success stores the ReviewInfo for startReviewFlow;
        // failure only shows a toast and leaves any earlier reviewInfo as it was.
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo
                // object
                reviewInfo = task.getResult();
            } else {
                Toast.makeText(activity, "In App ReviewFlow failed to start", Toast.LENGTH_LONG).show();
            }
        });
    }

    public void startReviewFlow(Activity activity) {
        // Without a successful request there is nothing to launch, so only the failure toast
        // appears.
        if (reviewInfo != null) {
            // Launches with the manager and info stored on the singleton; the activity must be the
            // one that will host the review sheet.
            Task<Void> flow = reviewManager.launchReviewFlow(activity, reviewInfo);
            flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                    Toast.makeText(activity, "In App Rating completed", Toast.LENGTH_LONG).show();
                }
            });
        } else {
            // Reached when no ReviewInfo has been stored yet, for example when the user taps
            // before the first request has succeeded.
            Toast.makeText(activity, "In App Rating failed", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Encrypt method- for encoding a single digit of the user ID
     *
     * @param number single digit number of input string
     * @return Encoded code for an input single digit number, empty for anything else
     */
    public String Encrypt(String number) {

        // Stays empty for any input that is not exactly one digit character, such as "", "12" or
        // "a", so such tokens add nothing to the result.
        String cipher = "";

        // Switching on a String calls its hashCode, so a null argument throws NullPointerException
        // rather than returning empty.
        switch (number) {
            // Each digit has its own fixed three-character code; for digit input, output length is
            // always three times the number of digits.
            case "0":
                cipher = "AZ=";
                break;
            case "1":
                cipher = "BY/";
                break;
            case "2":
                cipher = "CX=";
                break;
            case "3":
                cipher = "DW/";
                break;
            case "4":
                cipher = "EV=";
                break;
            case "5":
                cipher = "FU/";
                break;
            case "6":
                cipher = "G-=";
                break;
            case "7":
                cipher = "/=/";
                break;
            case "8":
                cipher = "=/=";
                break;
            case "9":
                cipher = "A=/";
                break;
        }
        return cipher;
    }

    /**
     * enryptUserID method is for encoding a user ID digit by digit
     *
     * @param tokens = user ID split into single characters
     * @return the concatenated codes of all digits
     */
    private String enryptUserID(String[] tokens) {
        // Starts empty, so an empty token array yields an empty string and the link is just the
        // base.
        String cryptedKey = "";

        // Walks the tokens in order so the codes keep the digit order. For example, the tokens 4
        // and 2 give Encrypt("4") followed by Encrypt("2"), six characters in all.
        for (int i = 0; i < tokens.length; i++) {
            String num = tokens[i];
            cryptedKey += Encrypt(num);
        }

        return cryptedKey;
    }


}
