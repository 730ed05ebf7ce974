/*
 * Sets the included title bar to "About" with a working back arrow, and turns each AboutNavigator
 * click into a navigation to the web-view destination carrying the page address. Its view model is
 * created lazily on the first getViewModel call.
 */
package com.alrovik.ui.about;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.alrovik.R;
import com.alrovik.databinding.FragmentAboutBinding;
import com.alrovik.ui.base.BaseFragment;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Screen of links that each open a web page in the web-view screen.
 */
@AndroidEntryPoint(BaseFragment.class)
public class About extends Hilt_About<FragmentAboutBinding, AboutViewModel> implements AboutNavigator {
    private AboutViewModel aboutViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public AboutViewModel getViewModel() {
        if (aboutViewModel == null) {
            aboutViewModel = new ViewModelProvider(this).get(AboutViewModel.class);
        }
        // Set on every call, so a recreated fragment replaces the one the retained view model held
        // weakly.
        aboutViewModel.setNavigator(this);
        return aboutViewModel;
    }

    @Override
    public void setupUI() {
        getViewDataBinding().included.tvScreenTitle.setText("About");
        getViewDataBinding().included.tvScreenTitle.setVisibility(View.VISIBLE);
        // The back arrow hands off to the activity's own back handling.
        getViewDataBinding().included.llBackArrow.setOnClickListener(view -> requireActivity().onBackPressed());
    }

    @Override
    public void setupObserver() {
    }

    /**
     * Navigates with this fragment's NavController, which throws if the action is not available
     * from the current destination.
     */
    private void openWebView(String url) {
        Bundle bundle = new Bundle();
        // AboutWebView reads this same "url" key in setupUI.
        bundle.putString("url", url);
        NavHostFragment.findNavController(this).navigate(R.id.action_about_to_aboutWebView, bundle);
    }

    @Override
    public void visitWebsiteClick() {
        openWebView("https://www.mealorder.example/");
    }

    @Override
    public void privacyClick() {
        openWebView("https://www.mealorder.example/pages/privacy-policy");
    }

    @Override
    public void termsConditionClick() {
        openWebView("https://www.mealorder.example/pages/privacy-policy");
    }

    @Override
    public void copyrightClick() {
        openWebView("https://www.mealorder.example/pages/privacy-policy");
    }
}
