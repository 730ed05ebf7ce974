/*
 * Shows the logged-in user's referral code and reward points, and lets the user share a referral
 * message. initViews loads the stored user and binds the views, then onViewCreated creates the
 * Facebook callback manager and share dialog, fills the texts and progress bar from the user, and
 * attaches click handlers. The share message is built once in setListeners and read by the
 * WhatsApp, generic share and Facebook handlers when they are clicked. Activity results are
 * forwarded to the callback manager.
 */
package com.alrovik.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alrovik.R;
import com.alrovik.activity.TransportActivity;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.Validators;
import com.alrovik.models.User;
import com.alrovik.utils.ToastUtils;

public class RewardsFragment extends BaseFragment {
    /**
     * View fields are bound in initViews and stay null until it has run.
     */
    private TextView tvReferralCode, tvRewardPoints,tvWebsite, tvRewardPointsInfo;
    private LinearLayout llReferralHistory, llReferralWorks;
    private ProgressBar pbPoints;
    private FloatingActionButton fabFacebook, fabWhatsapp, fabShare;
    private CallbackManager callbackManager;
    private ShareDialog shareDialog;
    /**
     * Read from preferences in initViews and may be null, in which case updateViews leaves the
     * screen as laid out and the share message carries an empty code.
     */
    private User loggedInUser;
    /**
     * Referral share text, set in setListeners and read by every share handler at click time.
     */
    public String message;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static RewardsFragment getInstance() {
        RewardsFragment fragment = new RewardsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rewards, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before setListeners, so the share dialog already exists by the time a share
        // button can be clicked.
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(getActivity());
        // Relies on initViews having already read loggedInUser and bound the views, since
        // updateViews uses both.
        updateViews();
        setListeners();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        loggedInUser = myApp.getMyPreferences().getLoggedInUser();
        tvReferralCode = (TextView) view.findViewById(R.id.tvReferralCode);
        tvRewardPoints = (TextView) view.findViewById(R.id.tvRewardPoints);
        tvWebsite = (TextView) view.findViewById(R.id.tvWebsite);
        pbPoints = view.findViewById(R.id.pbPoints);
        tvRewardPointsInfo = view.findViewById(R.id.tvRewardPointsInfo);
        llReferralHistory = view.findViewById(R.id.llReferralHistory);
        llReferralWorks = view.findViewById(R.id.llHowReferralWorks);
        fabFacebook = view.findViewById(R.id.fabFacebook);
        fabWhatsapp = view.findViewById(R.id.fabWhatsapp);
        fabShare = view.findViewById(R.id.fabShare);
    }

    /**
     * Fills the code, point count, progress and hint from loggedInUser, with 100 points as the
     * discount threshold. For example, 40 points gives progress 40 and "Earn 60 Points more to get
     * 10% off", while 130 points caps progress at 100 and shows the redemption text.
     */
    private void updateViews() {
        if (loggedInUser != null) {
            tvReferralCode.setText("Use code: " + loggedInUser.referral_code);
            tvRewardPoints.setText("You have " + loggedInUser.total_earn_point + " Points");
            if (!Validators.isNullOrEmpty(String.valueOf(loggedInUser.total_earn_point))) {
                if (loggedInUser.total_earn_point >= 100) {
                    pbPoints.setProgress(100);
                    tvRewardPointsInfo.setText("Get 10% off on loyalty Points redemption");
                } else {
                    pbPoints.setProgress(loggedInUser.total_earn_point);
                    tvRewardPointsInfo.setText("Earn " + (100 - loggedInUser.total_earn_point) + " Points more to get 10% off");
                }
            } else {
                pbPoints.setProgress(0);
            }
        }
    }

    private void setListeners() {
        // Built once from the user loaded at view creation, so a later change to the stored user
        // shows up only after the view is recreated.
        message = "Signup with my referral code " + (loggedInUser != null ? loggedInUser.referral_code : "") + " on MealMate App.\n" +
                "iOS: https://apps.apple.com/in/app/alrovik/id1437199436\n" +
                "Android: https://play.google.com/store/apps/details?id=com.alrovik";
        tvWebsite.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.complete_website)))));
        // Opens TransportActivity with destination webview and the referral explanation page as
        // the url extra.
        llReferralWorks.setOnClickListener(view -> startActivity(new Intent(getActivity(), TransportActivity.class).putExtra("destination", "webview").putExtra("url", "https://www.mealmate.example/users/referralWorks")));
        fabFacebook.setOnClickListener(view -> ShareToFaceBook());
        fabWhatsapp.setOnClickListener(view -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // Restricting the package sends only to WhatsApp. If it is not installed,
            // startActivity throws ActivityNotFoundException, which is turned into a toast.
            sendIntent.setPackage("com.whatsapp");
            sendIntent.putExtra(Intent.EXTRA_TEXT, message);
            try {
                startActivity(sendIntent);
            } catch (ActivityNotFoundException ex) {
                ToastUtils.makeToast(getActivity(), "WhatsApp is not installed.");
            }
        });
        fabShare.setOnClickListener(view -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, message);
            // The chooser lets the user pick any app that accepts plain text.
            Intent shareIntent = Intent.createChooser(sendIntent, "Share using");
            startActivity(shareIntent);
        });
        // Opens TransportActivity on the referral history destination, with its title passed as
        // the name extra.
        llReferralHistory.setOnClickListener(view -> startActivity(new Intent(getActivity(), TransportActivity.class).putExtra("destination", "referral_history").putExtra("name", "Referral History")));
    }

    /**
     * Shows the Facebook share dialog with the store link and the referral message as the quote.
     * When the dialog cannot show link content, nothing happens and the user gets no message.
     */
    private void ShareToFaceBook() {
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder().setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.alrovik")).setQuote(message).build();
            shareDialog.show(linkContent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the Facebook callback manager, which is created in
        // onViewCreated.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
