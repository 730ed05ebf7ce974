/*
 * Bottom sheet that lets the user choose one sort order and reports it through a
 * DialogDismissListener. currentFilter holds the choice: FILTER_NONE from the constructor,
 * replaced in onCreateView by the "currentFilter" argument that getInstance stores, then changed
 * by row taps. Each tap calls setFilterUI, which shows the marker icon beside the chosen row and
 * then calls updateFilterText to set that row's direction label. Confirm reports currentFilter and
 * Reset reports FILTER_CLEAR; both dismiss, and if no listener was set, the choice is dropped.
 */
package com.alrovik.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.interfaces.DialogDismissListener;
import com.alrovik.models.User;
import com.alrovik.utils.Constants;

public class HomeSortBottomDialogFragment extends BottomSheetDialogFragment {

    private LinearLayout llMostPopular, llDistance, llOrderValue, llRating;
    private ImageView ivMostPopular, ivDistance, ivOrderValue, ivRating;
    private TextView tvPopular, tvDistance, tvOrderValue, tvRating;
    private Button btnConfirm, btnReset;
    /**
     * One of the Constants filter codes; only this value is passed back to the listener.
     */
    private int currentFilter;
    private User loggedInUser;
    private MyApp myApp = MyApp.getInstance();
    /**
     * Optional; when null, Confirm and Reset only dismiss.
     */
    private DialogDismissListener dialogDismissListener;


    /**
     * Fragments must keep a no-argument constructor so the system can recreate them; FILTER_NONE
     * is the value used when no argument is given.
     */
    public HomeSortBottomDialogFragment() {
        // Required empty public constructor
        currentFilter = Constants.FILTER_NONE;
    }

    public static HomeSortBottomDialogFragment getInstance(int currentFilter) {
        HomeSortBottomDialogFragment fragment = new HomeSortBottomDialogFragment();
        Bundle bundle = new Bundle();
        // Putting the filter in arguments rather than a field lets it survive when the system
        // recreates the fragment.
        bundle.putInt("currentFilter", currentFilter);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTheme() {
        // The check is strictly greater than 21, so API 21 itself gets the default theme.
        if (Build.VERSION.SDK_INT > 21)
            return R.style.BottomSheetDialogTheme;
        else return super.getTheme();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Read here, before the views exist, so the UI steps in onViewCreated see the passed
            // filter; a missing key falls back to FILTER_NONE.
            currentFilter = getArguments().getInt("currentFilter", Constants.FILTER_NONE);
        }
        return inflater.inflate(R.layout.fragment_sort_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.loggedInUser = myApp.getMyPreferences().getLoggedInUser();
        // Must run before the UI steps below, which all use the views it looks up.
        initViews(view);
        updateFilterText();
        setFilterUI(currentFilter);
        setListeners();
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    protected void initViews(View view) {
        llDistance = view.findViewById(R.id.llDistance);
        llMostPopular = view.findViewById(R.id.llMostPopular);
        llOrderValue = view.findViewById(R.id.llOrderValue);
        llRating = view.findViewById(R.id.llRating);
        ivDistance = view.findViewById(R.id.ivDistance);
        ivMostPopular = view.findViewById(R.id.ivMostPopular);
        ivOrderValue = view.findViewById(R.id.ivOrderValue);
        ivRating = view.findViewById(R.id.ivRating);
        btnConfirm = view.findViewById(R.id.btnConfirm);
        btnReset = view.findViewById(R.id.btnReset);
        tvOrderValue = view.findViewById(R.id.tvOrderValue);
        tvDistance = view.findViewById(R.id.tvDistance);
        tvRating = view.findViewById(R.id.tvRating);
        tvPopular = view.findViewById(R.id.tvPopular);
    }

    private void setListeners() {
        // These three rows set a fixed direction; distance always becomes low-to-high and rating
        // high-to-low.
        llMostPopular.setOnClickListener(view -> {
            currentFilter = Constants.FILTER_POPULAR;
            setFilterUI(currentFilter);
        });

        llDistance.setOnClickListener(view -> {
            currentFilter = Constants.FILTER_DISTANCE_LOW_HIGH;
            setFilterUI(currentFilter);
        });

        llRating.setOnClickListener(view -> {
            currentFilter = Constants.FILTER_RATING_HIGH_LOW;
            setFilterUI(currentFilter);
        });

        // Toggles between low-to-high and high-to-low on repeated taps
        llOrderValue.setOnClickListener(view -> {
            // Example: the first tap from FILTER_POPULAR gives MIN_ORDER_LOW_HIGH and the next tap
            // gives MIN_ORDER_HIGH_LOW.
            if (currentFilter == Constants.FILTER_MIN_ORDER_LOW_HIGH) {
                currentFilter = Constants.FILTER_MIN_ORDER_HIGH_LOW;
            } else {
                currentFilter = Constants.FILTER_MIN_ORDER_LOW_HIGH;
            }
            setFilterUI(currentFilter);
        });

        btnConfirm.setOnClickListener(view -> {
            if (dialogDismissListener != null)
                dialogDismissListener.onDialogDismiss(currentFilter);
            dismiss();
        });

        btnReset.setOnClickListener(view -> {
            // Reset hides every marker and reports at once, without needing Confirm.
            currentFilter = Constants.FILTER_CLEAR;
            setFilterUI(currentFilter);
            if (dialogDismissListener != null)
                dialogDismissListener.onDialogDismiss(currentFilter);
            dismiss();
        });
    }

    /**
     * The checks are independent ifs, each hiding the other three icons; a code none of them
     * matches, such as FILTER_NONE, leaves the icons as the layout set them.
     */
    private void setFilterUI(int filter) {
        if (filter == Constants.FILTER_POPULAR) {
            ivRating.setVisibility(View.INVISIBLE);
            ivDistance.setVisibility(View.INVISIBLE);
            ivOrderValue.setVisibility(View.INVISIBLE);
            ivMostPopular.setVisibility(View.VISIBLE);
        }
        // Both distance directions share one icon; only the label from updateFilterText tells them
        // apart.
        if (filter == Constants.FILTER_DISTANCE_HIGH_LOW || filter == Constants.FILTER_DISTANCE_LOW_HIGH) {
            ivRating.setVisibility(View.INVISIBLE);
            ivOrderValue.setVisibility(View.INVISIBLE);
            ivMostPopular.setVisibility(View.INVISIBLE);
            ivDistance.setVisibility(View.VISIBLE);
        }

        if (filter == Constants.FILTER_MIN_ORDER_HIGH_LOW || filter == Constants.FILTER_MIN_ORDER_LOW_HIGH) {
            ivRating.setVisibility(View.INVISIBLE);
            ivMostPopular.setVisibility(View.INVISIBLE);
            ivDistance.setVisibility(View.INVISIBLE);
            ivOrderValue.setVisibility(View.VISIBLE);
        }

        if (filter == Constants.FILTER_RATING_HIGH_LOW || filter == Constants.FILTER_RATING_LOW_HIGH) {
            ivMostPopular.setVisibility(View.INVISIBLE);
            ivDistance.setVisibility(View.INVISIBLE);
            ivOrderValue.setVisibility(View.INVISIBLE);
            ivRating.setVisibility(View.VISIBLE);
        }
        if (filter == Constants.FILTER_CLEAR) {
            ivMostPopular.setVisibility(View.INVISIBLE);
            ivDistance.setVisibility(View.INVISIBLE);
            ivOrderValue.setVisibility(View.INVISIBLE);
            ivRating.setVisibility(View.INVISIBLE);
        }
        // Called last so the label follows the currentFilter field, not the filter parameter.
        updateFilterText();

    }

    /**
     * Only the row matching currentFilter gets new text; other rows keep whatever label they last
     * had, and FILTER_CLEAR or FILTER_NONE change no text.
     */
    private void updateFilterText() {
        // Order value is the only row a tap can flip between two directions, so its label is the
        // one that changes most often.
        if (currentFilter == Constants.FILTER_MIN_ORDER_HIGH_LOW) {
            tvOrderValue.setText(Constants.FILTER_MIN_ORDER_HIGH_LOW_STRING);
        }

        if (currentFilter == Constants.FILTER_MIN_ORDER_LOW_HIGH) {
            tvOrderValue.setText(Constants.FILTER_MIN_ORDER_LOW_HIGH_STRING);
        }

        if (currentFilter == Constants.FILTER_RATING_LOW_HIGH) {
            tvRating.setText(Constants.FILTER_RATING_LOW_HIGH_STRING);
        }
        if (currentFilter == Constants.FILTER_RATING_HIGH_LOW) {
            tvRating.setText(Constants.FILTER_RATING_HIGH_LOW_STRING);
        }

        if (currentFilter == Constants.FILTER_DISTANCE_LOW_HIGH) {
            tvDistance.setText(Constants.FILTER_DISTANCE_LOW_HIGH_STRING);
        }

        if (currentFilter == Constants.FILTER_DISTANCE_HIGH_LOW) {
            tvDistance.setText(Constants.FILTER_DISTANCE_HIGH_LOW_STRING);
        }

        if (currentFilter == Constants.FILTER_POPULAR) {
            tvPopular.setText(Constants.FILTER_POPULAR_STRING);
        }
    }

}
