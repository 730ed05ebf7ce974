/*
 * Shows a grid of notification preferences, seven events by three channels (push, SMS and email),
 * and saves it to the server. The logged-in user stores each event's choice as a digit string from
 * "0" to "7" that adds 1 for push, 2 for SMS and 4 for email. updateViews decodes these digits
 * into checkboxes, and getSettingsValues encodes the boxes back into digits. Each channel has one
 * master switch that shows whether all seven of its boxes are ticked and can tick or clear them
 * all; the pushManual, smsManual and emailManual flags tell a switch change caused by a checkbox
 * apart from a tap on the switch. Update posts the digits, and only a reply that reaches
 * onResponse copies them into the user, saves the user and closes the host activity.
 */
package com.alrovik.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.widget.SwitchCompat;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.alrovik.R;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.CommonFunctions;
import com.alrovik.models.User;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.utils.ToastUtils;

import org.json.JSONObject;

/**
 * Rows are numbered 1 to 7 in the same order for all three channels, so cbPushN, cbSmsN and
 * cbEmailN always belong to the same event. updateViews and getSettingsValues both depend on that
 * pairing.
 */
public class NotificationFragment extends BaseFragment {

    /**
     * The suffixes 1 to 7 follow the view ids bound in initViews: placed, accepted, rejected,
     * delivered, booked, reservation, update.
     */
    private CheckBox cbPush1, cbPush2, cbPush3, cbPush4, cbPush5, cbPush6, cbPush7;
    private CheckBox cbSms1, cbSms2, cbSms3, cbSms4, cbSms5, cbSms6, cbSms7;
    private CheckBox cbEmail1, cbEmail2, cbEmail3, cbEmail4, cbEmail5, cbEmail6, cbEmail7;
    /**
     * Each switch means "all seven boxes of this channel are ticked". Its listener and that
     * channel's checkbox listeners keep the two in step.
     */
    private SwitchCompat switchPush, switchSms, switchEmail;
    private Button btnUpdate;
    /**
     * Read once, when the fragment object is constructed and before any view exists, so the
     * preferences must already hold a logged-in user at that point. updateViews, updateSettings
     * and the success callback all work on this same instance.
     */
    private User loggedInUser = myApp.getMyPreferences().getLoggedInUser();
    /**
     * A push checkbox listener sets this to true just before it flips switchPush itself. The
     * switch listener reads it so that it does not clear every push box after a single box was
     * unticked, and then resets it to false. smsManual and emailManual play the same role for
     * their channels.
     */
    private boolean pushManual = false;
    private boolean smsManual = false;
    private boolean emailManual = false;


    /**
     * Takes no arguments. All initial state comes from the stored user read during construction.
     */
    public static NotificationFragment getInstance() {
        NotificationFragment fragment = new NotificationFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_notification, container, false);
        return rootView;
    }

    /**
     * Both calls dereference the view fields, so initViews must have bound them before this point.
     * The listeners are registered before updateViews on purpose: its setChecked calls then fire
     * the checkbox listeners, which turn a master switch on when all seven of its channel's boxes
     * come out ticked. With the two calls swapped, the switches would keep whatever state the
     * layout gives them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListner();
        updateViews();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Created here so that updateSettings can show it and its error callback can dismiss it.
        progressDialog = CommonFunctions.customProgressDialog(getActivity(), "Updating...");
        // Each findViewById assignment fixes which event row a numbered field stands for. Keep the
        // suffix order identical across the three channel blocks.
        cbPush1 = view.findViewById(R.id.cbPushPlaced);
        cbPush2 = view.findViewById(R.id.cbPushAccepted);
        cbPush3 = view.findViewById(R.id.cbPushRejected);
        cbPush4 = view.findViewById(R.id.cbPushDelivered);
        cbPush5 = view.findViewById(R.id.cbPushBooked);
        cbPush6 = view.findViewById(R.id.cbPushReservation);
        cbPush7 = view.findViewById(R.id.cbPushUpdate);
        switchPush = view.findViewById(R.id.switchPush);

        cbSms1 = view.findViewById(R.id.cbSmsPlaced);
        cbSms2 = view.findViewById(R.id.cbSmsAccepted);
        cbSms3 = view.findViewById(R.id.cbSmsRejected);
        cbSms4 = view.findViewById(R.id.cbSmsDeliverd);
        cbSms5 = view.findViewById(R.id.cbSmsBooked);
        cbSms6 = view.findViewById(R.id.cbSmsResevration);
        cbSms7 = view.findViewById(R.id.cbSmsUpdate);
        switchSms = view.findViewById(R.id.switchSms);

        cbEmail1 = view.findViewById(R.id.cbEmailplaced);
        cbEmail2 = view.findViewById(R.id.cbEmailAccepted);
        cbEmail3 = view.findViewById(R.id.cbEmailRejected);
        cbEmail4 = view.findViewById(R.id.cbEmailDelivered);
        cbEmail5 = view.findViewById(R.id.cbEmailBooked);
        cbEmail6 = view.findViewById(R.id.cbEmailReservation);
        cbEmail7 = view.findViewById(R.id.cbEmailUpdate);
        switchEmail = view.findViewById(R.id.switchEmail);

        btnUpdate = view.findViewById(R.id.btnUpdate);
    }

    /**
     * Each of the seven switches decodes one event row as a bit set: bit 1 is push, 2 is SMS and 4
     * is email, and each case ticks exactly the channels whose bits are set. A value outside "0"
     * to "7" matches no case and leaves that row's boxes as they were. A null value throws
     * NullPointerException, because a Java switch on a String calls hashCode on it.
     */
    private void updateViews() {
        // Example: "5" is 4 + 1, so push and email are ticked and SMS is cleared.
        switch (loggedInUser.order_place) {
            // "0" has no bits set, so every channel in the row is cleared.
            case "0":
                cbPush1.setChecked(false);
                cbSms1.setChecked(false);
                cbEmail1.setChecked(false);
                break;
            // "1" sets only the push bit.
            case "1":
                cbPush1.setChecked(true);
                cbSms1.setChecked(false);
                cbEmail1.setChecked(false);
                break;
            case "2":
                cbPush1.setChecked(false);
                cbSms1.setChecked(true);
                cbEmail1.setChecked(false);
                break;
            // "3" is 1 + 2, so push and SMS are ticked.
            case "3":
                cbPush1.setChecked(true);
                cbSms1.setChecked(true);
                cbEmail1.setChecked(false);
                break;
            case "4":
                cbPush1.setChecked(false);
                cbSms1.setChecked(false);
                cbEmail1.setChecked(true);
                break;
            case "5":
                cbPush1.setChecked(true);
                cbSms1.setChecked(false);
                cbEmail1.setChecked(true);
                break;
            // "6" is 2 + 4, so SMS and email are ticked.
            case "6":
                cbPush1.setChecked(false);
                cbSms1.setChecked(true);
                cbEmail1.setChecked(true);
                break;
            // "7" sets all three bits.
            case "7":
                cbPush1.setChecked(true);
                cbSms1.setChecked(true);
                cbEmail1.setChecked(true);
                break;
        }

        // Same decoding for the accepted row, which drives the boxes with suffix 2.
        switch (loggedInUser.order_accept) {
            case "0":
                cbPush2.setChecked(false);
                cbSms2.setChecked(false);
                cbEmail2.setChecked(false);
                break;
            case "1":
                cbPush2.setChecked(true);
                cbSms2.setChecked(false);
                cbEmail2.setChecked(false);
                break;
            case "2":
                cbPush2.setChecked(false);
                cbSms2.setChecked(true);
                cbEmail2.setChecked(false);
                break;
            case "3":
                cbPush2.setChecked(true);
                cbSms2.setChecked(true);
                cbEmail2.setChecked(false);
                break;
            case "4":
                cbPush2.setChecked(false);
                cbSms2.setChecked(false);
                cbEmail2.setChecked(true);
                break;
            case "5":
                cbPush2.setChecked(true);
                cbSms2.setChecked(false);
                cbEmail2.setChecked(true);
                break;
            case "6":
                cbPush2.setChecked(false);
                cbSms2.setChecked(true);
                cbEmail2.setChecked(true);
                break;
            case "7":
                cbPush2.setChecked(true);
                cbSms2.setChecked(true);
                cbEmail2.setChecked(true);
                break;
        }

        // Same decoding for the rejected row, suffix 3.
        switch (loggedInUser.order_reject) {
            case "0":
                cbPush3.setChecked(false);
                cbSms3.setChecked(false);
                cbEmail3.setChecked(false);
                break;
            case "1":
                cbPush3.setChecked(true);
                cbSms3.setChecked(false);
                cbEmail3.setChecked(false);
                break;
            case "2":
                cbPush3.setChecked(false);
                cbSms3.setChecked(true);
                cbEmail3.setChecked(false);
                break;
            case "3":
                cbPush3.setChecked(true);
                cbSms3.setChecked(true);
                cbEmail3.setChecked(false);
                break;
            case "4":
                cbPush3.setChecked(false);
                cbSms3.setChecked(false);
                cbEmail3.setChecked(true);
                break;
            case "5":
                cbPush3.setChecked(true);
                cbSms3.setChecked(false);
                cbEmail3.setChecked(true);
                break;
            case "6":
                cbPush3.setChecked(false);
                cbSms3.setChecked(true);
                cbEmail3.setChecked(true);
                break;
            case "7":
                cbPush3.setChecked(true);
                cbSms3.setChecked(true);
                cbEmail3.setChecked(true);
                break;
        }

        // Same decoding for the delivered row, suffix 4.
        switch (loggedInUser.order_delivered) {
            case "0":
                cbPush4.setChecked(false);
                cbSms4.setChecked(false);
                cbEmail4.setChecked(false);
                break;
            case "1":
                cbPush4.setChecked(true);
                cbSms4.setChecked(false);
                cbEmail4.setChecked(false);
                break;
            case "2":
                cbPush4.setChecked(false);
                cbSms4.setChecked(true);
                cbEmail4.setChecked(false);
                break;
            case "3":
                cbPush4.setChecked(true);
                cbSms4.setChecked(true);
                cbEmail4.setChecked(false);
                break;
            case "4":
                cbPush4.setChecked(false);
                cbSms4.setChecked(false);
                cbEmail4.setChecked(true);
                break;
            case "5":
                cbPush4.setChecked(true);
                cbSms4.setChecked(false);
                cbEmail4.setChecked(true);
                break;
            case "6":
                cbPush4.setChecked(false);
                cbSms4.setChecked(true);
                cbEmail4.setChecked(true);
                break;
            case "7":
                cbPush4.setChecked(true);
                cbSms4.setChecked(true);
                cbEmail4.setChecked(true);
                break;
        }

        // Same decoding for the booked row, suffix 5, read from book_table.
        switch (loggedInUser.book_table) {
            case "0":
                cbPush5.setChecked(false);
                cbSms5.setChecked(false);
                cbEmail5.setChecked(false);
                break;
            case "1":
                cbPush5.setChecked(true);
                cbSms5.setChecked(false);
                cbEmail5.setChecked(false);
                break;
            case "2":
                cbPush5.setChecked(false);
                cbSms5.setChecked(true);
                cbEmail5.setChecked(false);
                break;
            case "3":
                cbPush5.setChecked(true);
                cbSms5.setChecked(true);
                cbEmail5.setChecked(false);
                break;
            case "4":
                cbPush5.setChecked(false);
                cbSms5.setChecked(false);
                cbEmail5.setChecked(true);
                break;
            case "5":
                cbPush5.setChecked(true);
                cbSms5.setChecked(false);
                cbEmail5.setChecked(true);
                break;
            case "6":
                cbPush5.setChecked(false);
                cbSms5.setChecked(true);
                cbEmail5.setChecked(true);
                break;
            case "7":
                cbPush5.setChecked(true);
                cbSms5.setChecked(true);
                cbEmail5.setChecked(true);
                break;
        }

        // Same decoding for the reservation row, suffix 6, read from book_status.
        switch (loggedInUser.book_status) {
            case "0":
                cbPush6.setChecked(false);
                cbSms6.setChecked(false);
                cbEmail6.setChecked(false);
                break;
            case "1":
                cbPush6.setChecked(true);
                cbSms6.setChecked(false);
                cbEmail6.setChecked(false);
                break;
            case "2":
                cbPush6.setChecked(false);
                cbSms6.setChecked(true);
                cbEmail6.setChecked(false);
                break;
            case "3":
                cbPush6.setChecked(true);
                cbSms6.setChecked(true);
                cbEmail6.setChecked(false);
                break;
            case "4":
                cbPush6.setChecked(false);
                cbSms6.setChecked(false);
                cbEmail6.setChecked(true);
                break;
            case "5":
                cbPush6.setChecked(true);
                cbSms6.setChecked(false);
                cbEmail6.setChecked(true);
                break;
            case "6":
                cbPush6.setChecked(false);
                cbSms6.setChecked(true);
                cbEmail6.setChecked(true);
                break;
            case "7":
                cbPush6.setChecked(true);
                cbSms6.setChecked(true);
                cbEmail6.setChecked(true);
                break;
        }

        // Same decoding for the update row, suffix 7.
        switch (loggedInUser.important_update) {
            case "0":
                cbPush7.setChecked(false);
                cbSms7.setChecked(false);
                cbEmail7.setChecked(false);
                break;
            case "1":
                cbPush7.setChecked(true);
                cbSms7.setChecked(false);
                cbEmail7.setChecked(false);
                break;
            case "2":
                cbPush7.setChecked(false);
                cbSms7.setChecked(true);
                cbEmail7.setChecked(false);
                break;
            case "3":
                cbPush7.setChecked(true);
                cbSms7.setChecked(true);
                cbEmail7.setChecked(false);
                break;
            case "4":
                cbPush7.setChecked(false);
                cbSms7.setChecked(false);
                cbEmail7.setChecked(true);
                break;
            case "5":
                cbPush7.setChecked(true);
                cbSms7.setChecked(false);
                cbEmail7.setChecked(true);
                break;
            case "6":
                cbPush7.setChecked(false);
                cbSms7.setChecked(true);
                cbEmail7.setChecked(true);
                break;
            case "7":
                cbPush7.setChecked(true);
                cbSms7.setChecked(true);
                cbEmail7.setChecked(true);
                break;
        }
    }

    /**
     * The three channel routines share no state with each other. The Update button sends whatever
     * the boxes show at the moment it is tapped.
     */
    private void setListner() {
        switchPushListner();
        switchSmsListner();
        switchEmailListner();
        btnUpdate.setOnClickListener(view -> updateSettings());
    }

    /**
     * Keeps switchEmail in step with the seven email boxes. The push and SMS routines below follow
     * the same rules with their own switch and flag.
     */
    private void switchEmailListner() {
        // Every box re-tests all seven boxes, not only itself, because any single change can
        // complete the full set or break it. When all seven are ticked, it raises emailManual and
        // turns the switch on. Otherwise, if the switch is on, it raises the flag and turns the
        // switch off, and the flag stops the switch listener from clearing the other boxes.
        cbEmail1.setOnCheckedChangeListener((compoundButton, b) -> {
            // Example: with all seven ticked and the switch on, unticking cbEmail3 fails this
            // test. The else branch sets emailManual and turns the switch off, and the switch
            // listener sees the flag and leaves the other six boxes ticked.
            if (cbEmail1.isChecked() && cbEmail2.isChecked() && cbEmail3.isChecked() &&
                    cbEmail4.isChecked() && cbEmail5.isChecked() && cbEmail6.isChecked() && cbEmail7.isChecked()) {
                // If the switch is already on, as happens inside the switch's own tick-all
                // cascade, setChecked(true) changes nothing and does not fire the switch listener.
                // In that case the last line of that listener clears the flag.
                emailManual = true;
                switchEmail.setChecked(true);
            } else {
                // The flag is raised only when setChecked(false) will really change the switch.
                // Only then does the switch listener run and reset the flag, because
                // CompoundButton does not notify when the state is unchanged.
                if (switchEmail.isChecked()) {
                    emailManual = true;
                    switchEmail.setChecked(false);
                }
            }
        });
        // Same rule as for cbEmail1. Because the test covers all seven boxes, the order in which
        // they are ticked does not matter.
        cbEmail2.setOnCheckedChangeListener((compoundButton, b) -> {
            if (cbEmail1.isChecked() && cbEmail2.isChecked() && cbEmail3.isChecked() &&
                    cbEmail4.isChecked() && cbEmail5.isChecked() && cbEmail6.isChecked() && cbEmail7.isChecked()) {
                emailManual = true;
                switchEmail.setChecked(true);
            } else {
                if (switchEmail.isChecked()) {
                    emailManual = true;
                    switchEmail.setChecked(false);
                }
            }
        });
        // Same rule, repeated for the third email box.
        cbEmail3.setOnCheckedChangeListener((compoundButton, b) -> {
            if (cbEmail1.isChecked() && cbEmail2.isChecked() && cbEmail3.isChecked() &&
                    cbEmail4.isChecked() && cbEmail5.isChecked() && cbEmail6.isChecked() && cbEmail7.isChecked()) {
                emailManual = true;
                switchEmail.setChecked(true);
            } else {
                if (switchEmail.isChecked()) {
                    emailManual = true;
                    switchEmail.setChecked(false);
                }
            }
        });
        // Same rule, repeated for the fourth email box.
        cbEmail4.setOnCheckedChangeListener((compoundButton, b) -> {
            if (cbEmail1.isChecked() && cbEmail2.isChecked() && cbEmail3.isChecked() &&
                    cbEmail4.isChecked() && cbEmail5.isChecked() && cbEmail6.isChecked() && cbEmail7.isChecked()) {
                emailManual = true;
                switchEmail.setChecked(true);
            } else {
                if (switchEmail.isChecked()) {
                    emailManual = true;
                    switchEmail.setChecked(false);
                }
            }
        });
        // Same rule, repeated for the fifth email box.
        cbEmail5.setOnCheckedChangeListener((compoundButton, b) -> {
            if (cbEmail1.isChecked() && cbEmail2.isChecked() && cbEmail3.isChecked() &&
                    cbEmail4.isChecked() && cbEmail5.isChecked() && cbEmail6.isChecked() && cbEmail7.isChecked()) {
                emailManual = true;
                switchEmail.setChecked(true);
            } else {
                if (switchEmail.isChecked()) {
                    emailManual = true;
                    switchEmail.setChecked(false);
                }
            }
        });
        // Same rule, repeated for the sixth email box.
        cbEmail6.setOnCheckedChangeListener((compoundButton, b) -> {
            if (cbEmail1.isChecked() && cbEmail2.isChecked() && cbEmail3.isChecked() &&
                    cbEmail4.isChecked() && cbEmail5.isChecked() && cbEmail6.isChecked() && cbEmail7.isChecked()) {
                emailManual = true;
                switchEmail.setChecked(true);
            } else {
                if (switchEmail.isChecked()) {
                    emailManual = true;
                    switchEmail.setChecked(false);
                }
            }
        });
        // Same rule, repeated for the seventh email box.
        cbEmail7.setOnCheckedChangeListener((compoundButton, b) -> {
            if (cbEmail1.isChecked() && cbEmail2.isChecked() && cbEmail3.isChecked() &&
                    cbEmail4.isChecked() && cbEmail5.isChecked() && cbEmail6.isChecked() && cbEmail7.isChecked()) {
                emailManual = true;
                switchEmail.setChecked(true);
            } else {
                if (switchEmail.isChecked()) {
                    emailManual = true;
                    switchEmail.setChecked(false);
                }
            }
        });
        // Turning the switch on ticks all seven boxes, and each tick runs that box's listener. The
        // last box finds all seven ticked while the switch is already on, so the switch is not
        // fired again.
        switchEmail.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                cbEmail1.setChecked(true);
                cbEmail2.setChecked(true);
                cbEmail3.setChecked(true);
                cbEmail4.setChecked(true);
                cbEmail5.setChecked(true);
                cbEmail6.setChecked(true);
                cbEmail7.setChecked(true);
            } else {
                // If a box listener turned the switch off, the boxes stay as they are. If the user
                // tapped the switch off, all seven are cleared; each box listener then finds the
                // switch already off and does nothing.
                if (!emailManual) {
                    cbEmail1.setChecked(false);
                    cbEmail2.setChecked(false);
                    cbEmail3.setChecked(false);
                    cbEmail4.setChecked(false);
                    cbEmail5.setChecked(false);
                    cbEmail6.setChecked(false);
                    cbEmail7.setChecked(false);
                }
            }
            // Reset on every path, including the tick-all cascade in which a box listener raised
            // the flag without the switch firing again. If the flag stayed true, the next tap that
            // turns the switch off would leave all the boxes ticked.
            emailManual = false;
        });
    }

    /**
     * Push channel counterpart of switchEmailListner, using switchPush and pushManual.
     */
    private void switchPushListner() {
        // Turns switchPush on once all seven push boxes are ticked, and off, with pushManual
        // raised so the other boxes are kept, when any one of them is unticked.
        cbPush1.setOnCheckedChangeListener((compoundButton, b) -> {
            if (cbPush1.isChecked() && cbPush2.isChecked() && cbPush3.isChecked() &&
                    cbPush4.isChecked() && cbPush5.isChecked() && cbPush6.isChecked() && cbPush7.isChecked()) {
                pushManual = true;
                switchPush.setChecked(true);
            } else {
                if (switchPush.isChecked()) {
                    pushManual = true;
                    switchPush.setChecked(false);
                }
            }
        });
        // Same rule for the second push box.
        cbPush2.setOnCheckedChangeListener((compoundButton, b) -> {
            if (cbPush1.isChecked() && cbPush2.isChecked() && cbPush3.isChecked() &&
                    cbPush4.isChecked() && cbPush5.isChecked() && cbPush6.isChecked() && cbPush7.isChecked()) {
                pushManual = true;
                switchPush.setChecked(true);
            } else {
                if (switchPush.isChecked()) {
                    pushManual = true;
                    switchPush.setChecked(false);
                }
            }
        });
        // Same rule for the third push box.
        cbPush3.setOnCheckedChangeListener((compoundButton, b) -> {
            if (cbPush1.isChecked() && cbPush2.isChecked() && cbPush3.isChecked() &&
                    cbPush4.isChecked() && cbPush5.isChecked() && cbPush6.isChecked() && cbPush7.isChecked()) {
                pushManual = true;
                switchPush.setChecked(true);
            } else {
                if (switchPush.isChecked()) {
                    pushManual = true;
                    switchPush.setChecked(false);
                }
            }
        });
        // Same rule for the fourth push box.
        cbPush4.setOnCheckedChangeListener((compoundButton, b) -> {
            if (cbPush1.isChecked() && cbPush2.isChecked() && cbPush3.isChecked() &&
                    cbPush4.isChecked() && cbPush5.isChecked() && cbPush6.isChecked() && cbPush7.isChecked()) {
                pushManual = true;
                switchPush.setChecked(true);
            } else {
                if (switchPush.isChecked()) {
                    pushManual = true;
                    switchPush.setChecked(false);
                }
            }
        });
        // Same rule for the fifth push box.
        cbPush5.setOnCheckedChangeListener((compoundButton, b) -> {
            if (cbPush1.isChecked() && cbPush2.isChecked() && cbPush3.isChecked() &&
                    cbPush4.isChecked() && cbPush5.isChecked() && cbPush6.isChecked() && cbPush7.isChecked()) {
                pushManual = true;
                switchPush.setChecked(true);
            } else {
                if (switchPush.isChecked()) {
                    pushManual = true;
                    switchPush.setChecked(false);
                }
            }
        });
        // Same rule for the sixth push box.
        cbPush6.setOnCheckedChangeListener((compoundButton, b) -> {
            if (cbPush1.isChecked() && cbPush2.isChecked() && cbPush3.isChecked() &&
                    cbPush4.isChecked() && cbPush5.isChecked() && cbPush6.isChecked() && cbPush7.isChecked()) {
                pushManual = true;
                switchPush.setChecked(true);
            } else {
                if (switchPush.isChecked()) {
                    pushManual = true;
                    switchPush.setChecked(false);
                }
            }
        });
        // Same rule for the seventh push box. Its tick is the last one in the switch-on cascade.
        cbPush7.setOnCheckedChangeListener((compoundButton, b) -> {
            if (cbPush1.isChecked() && cbPush2.isChecked() && cbPush3.isChecked() &&
                    cbPush4.isChecked() && cbPush5.isChecked() && cbPush6.isChecked() && cbPush7.isChecked()) {
                pushManual = true;
                switchPush.setChecked(true);
            } else {
                if (switchPush.isChecked()) {
                    pushManual = true;
                    switchPush.setChecked(false);
                }
            }
        });
        // On ticks all seven push boxes. Off clears them only when the change did not come from a
        // box listener.
        switchPush.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                cbPush1.setChecked(true);
                cbPush2.setChecked(true);
                cbPush3.setChecked(true);
                cbPush4.setChecked(true);
                cbPush5.setChecked(true);
                cbPush6.setChecked(true);
                cbPush7.setChecked(true);
            } else {
                // pushManual is true exactly when a push box listener has just switched this off.
                // In that case the remaining ticked boxes must survive.
                if (!pushManual) {
                    cbPush1.setChecked(false);
                    cbPush2.setChecked(false);
                    cbPush3.setChecked(false);
                    cbPush4.setChecked(false);
                    cbPush5.setChecked(false);
                    cbPush6.setChecked(false);
                    cbPush7.setChecked(false);
                }
            }
            // Cleared after both branches, so a flag raised during the tick-all cascade cannot
            // carry over to the next tap.
            pushManual = false;
        });
    }

    /**
     * SMS channel counterpart of switchEmailListner, using switchSms and smsManual.
     */
    private void switchSmsListner() {
        // Turns switchSms on once all seven SMS boxes are ticked, and off, with smsManual raised,
        // when any one of them is unticked while the switch is on.
        cbSms1.setOnCheckedChangeListener((compoundButton, b) -> {
            if (cbSms1.isChecked() && cbSms2.isChecked() && cbSms3.isChecked() &&
                    cbSms4.isChecked() && cbSms5.isChecked() && cbSms6.isChecked() && cbSms7.isChecked()) {
                smsManual = true;
                switchSms.setChecked(true);
            } else {
                if (switchSms.isChecked()) {
                    smsManual = true;
                    switchSms.setChecked(false);
                }
            }
        });
        // Same rule for the second SMS box.
        cbSms2.setOnCheckedChangeListener((compoundButton, b) -> {
            if (cbSms1.isChecked() && cbSms2.isChecked() && cbSms3.isChecked() &&
                    cbSms4.isChecked() && cbSms5.isChecked() && cbSms6.isChecked() && cbSms7.isChecked()) {
                smsManual = true;
                switchSms.setChecked(true);
            } else {
                if (switchSms.isChecked()) {
                    smsManual = true;
                    switchSms.setChecked(false);
                }
            }
        });
        // Same rule for the third SMS box.
        cbSms3.setOnCheckedChangeListener((compoundButton, b) -> {
            if (cbSms1.isChecked() && cbSms2.isChecked() && cbSms3.isChecked() &&
                    cbSms4.isChecked() && cbSms5.isChecked() && cbSms6.isChecked() && cbSms7.isChecked()) {
                smsManual = true;
                switchSms.setChecked(true);
            } else {
                if (switchSms.isChecked()) {
                    smsManual = true;
                    switchSms.setChecked(false);
                }
            }
        });
        // Same rule for the fourth SMS box.
        cbSms4.setOnCheckedChangeListener((compoundButton, b) -> {
            if (cbSms1.isChecked() && cbSms2.isChecked() && cbSms3.isChecked() &&
                    cbSms4.isChecked() && cbSms5.isChecked() && cbSms6.isChecked() && cbSms7.isChecked()) {
                smsManual = true;
                switchSms.setChecked(true);
            } else {
                if (switchSms.isChecked()) {
                    smsManual = true;
                    switchSms.setChecked(false);
                }
            }
        });
        // Same rule for the fifth SMS box.
        cbSms5.setOnCheckedChangeListener((compoundButton, b) -> {
            if (cbSms1.isChecked() && cbSms2.isChecked() && cbSms3.isChecked() &&
                    cbSms4.isChecked() && cbSms5.isChecked() && cbSms6.isChecked() && cbSms7.isChecked()) {
                smsManual = true;
                switchSms.setChecked(true);
            } else {
                if (switchSms.isChecked()) {
                    smsManual = true;
                    switchSms.setChecked(false);
                }
            }
        });
        // Same rule for the sixth SMS box.
        cbSms6.setOnCheckedChangeListener((compoundButton, b) -> {
            if (cbSms1.isChecked() && cbSms2.isChecked() && cbSms3.isChecked() &&
                    cbSms4.isChecked() && cbSms5.isChecked() && cbSms6.isChecked() && cbSms7.isChecked()) {
                smsManual = true;
                switchSms.setChecked(true);
            } else {
                if (switchSms.isChecked()) {
                    smsManual = true;
                    switchSms.setChecked(false);
                }
            }
        });
        // Same rule for the seventh SMS box.
        cbSms7.setOnCheckedChangeListener((compoundButton, b) -> {
            if (cbSms1.isChecked() && cbSms2.isChecked() && cbSms3.isChecked() &&
                    cbSms4.isChecked() && cbSms5.isChecked() && cbSms6.isChecked() && cbSms7.isChecked()) {
                smsManual = true;
                switchSms.setChecked(true);
            } else {
                if (switchSms.isChecked()) {
                    smsManual = true;
                    switchSms.setChecked(false);
                }
            }
        });
        // On ticks all seven SMS boxes. Off clears them only when smsManual shows the user tapped
        // the switch.
        switchSms.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                cbSms1.setChecked(true);
                cbSms2.setChecked(true);
                cbSms3.setChecked(true);
                cbSms4.setChecked(true);
                cbSms5.setChecked(true);
                cbSms6.setChecked(true);
                cbSms7.setChecked(true);
            } else {
                if (!smsManual) {
                    cbSms1.setChecked(false);
                    cbSms2.setChecked(false);
                    cbSms3.setChecked(false);
                    cbSms4.setChecked(false);
                    cbSms5.setChecked(false);
                    cbSms6.setChecked(false);
                    cbSms7.setChecked(false);
                }
            }
            // Cleared on every path, for the same reason as in the email and push listeners.
            smsManual = false;
        });
    }

    /**
     * Hold the digits built by getSettingsValues until the response callback copies them into
     * loggedInUser. The anonymous listener reads them after updateSettings has returned.
     */
    String order_place, order_accept, order_reject, order_delivered, book_table, book_status, important_update;

    /**
     * Shows the progress dialog and encodes the boxes. It then posts seven form fields to the
     * account update endpoint, with the user's id appended to the path.
     */
    private void updateSettings() {
        if (getActivity() != null) {
            // getActivity() returns null once the fragment is detached, so the dialog is shown
            // only while it is attached.
            getActivity().runOnUiThread(() -> progressDialog.show());
        }
        // Must run before the body parameters are added, because each addBodyParameter call takes
        // the field's value at that moment.
        getSettingsValues();
        AndroidNetworking.post(ApiEndPoints.UPDATE_ACCOUNT + loggedInUser.id)
                .addBodyParameter("order_place", order_place)
                .addBodyParameter("order_accept", order_accept)
                .addBodyParameter("order_reject", order_reject)
                .addBodyParameter("order_delivered", order_delivered)
                .addBodyParameter("book_table", book_table)
                .addBodyParameter("book_status", book_status)
                .addBodyParameter("important_update", important_update)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            // Any reply parsed as a JSON object arrives here, and its contents are not read. The
            // local user changes only at this point, so a failed request leaves the stored
            // settings as they were.
            @Override
            public void onResponse(JSONObject response) {
                ToastUtils.makeToast(getActivity(), "Notification settings updated successfully");
                loggedInUser.order_place = order_place;
                loggedInUser.order_accept = order_accept;
                loggedInUser.order_reject = order_reject;
                loggedInUser.order_delivered = order_delivered;
                loggedInUser.book_table = book_table;
                loggedInUser.book_status = book_status;
                loggedInUser.important_update = important_update;
                // Saving to preferences means the next fragment built from the stored user starts
                // from the new digits.
                myApp.getMyPreferences().saveLoggedInUser(loggedInUser);
                // Finishes the host activity only if the fragment is still attached.
                if (getActivity() != null) getActivity().finish();
            }

            @Override
            public void onError(ANError anError) {
                // On failure the boxes keep what the user picked, so pressing Update again resends
                // the same choice.
                anError.printStackTrace();
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                ToastUtils.makeToast(getActivity(), "Something went wrong!!");
                // Only when the device reports no connection is myApp.noInternet called as well as
                // showing the toast.
                if (!CommonFunctions.isConnected(getActivity())) {
                    myApp.noInternet(getActivity());
                }
            }
        });
    }

    /**
     * Inverse of updateViews: for each row, picks the digit whose bits match the ticked channels,
     * with push 1, SMS 2 and email 4. Each chain tests the seven non-zero patterns one by one. The
     * final else catches the only pattern left, nothing ticked, which gives "0".
     */
    private void getSettingsValues() {
        // Order Placed
        if (cbPush1.isChecked() && cbSms1.isChecked() && cbEmail1.isChecked()) {
            // All three ticked gives 1 + 2 + 4 = 7. The conditions in a chain exclude each other,
            // so testing this one first does not change the result.
            order_place = "7";
        } else if (cbPush1.isChecked() && !cbSms1.isChecked() && !cbEmail1.isChecked()) {
            // Push alone gives 1.
            order_place = "1";
        } else if (!cbPush1.isChecked() && cbSms1.isChecked() && !cbEmail1.isChecked()) {
            // SMS alone gives 2.
            order_place = "2";
        } else if (cbPush1.isChecked() && cbSms1.isChecked() && !cbEmail1.isChecked()) {
            // Example: push and SMS ticked with email clear gives 1 + 2 = "3", which updateViews
            // decodes back to the same two boxes.
            order_place = "3";
        } else if (!cbPush1.isChecked() && !cbSms1.isChecked() && cbEmail1.isChecked()) {
            // Email alone gives 4.
            order_place = "4";
        } else if (cbPush1.isChecked() && !cbSms1.isChecked() && cbEmail1.isChecked()) {
            // Push and email give 1 + 4 = 5.
            order_place = "5";
        } else if (!cbPush1.isChecked() && cbSms1.isChecked() && cbEmail1.isChecked()) {
            // SMS and email give 2 + 4 = 6.
            order_place = "6";
        } else {
            // Reached only when no box in the row is ticked.
            order_place = "0";
        }

        // Order accepted
        if (cbPush2.isChecked() && cbSms2.isChecked() && cbEmail2.isChecked()) {
            // Accepted row, suffix 2, encoded with the same bit values.
            order_accept = "7";
        } else if (cbPush2.isChecked() && !cbSms2.isChecked() && !cbEmail2.isChecked()) {
            order_accept = "1";
        } else if (!cbPush2.isChecked() && cbSms2.isChecked() && !cbEmail2.isChecked()) {
            order_accept = "2";
        } else if (cbPush2.isChecked() && cbSms2.isChecked() && !cbEmail2.isChecked()) {
            order_accept = "3";
        } else if (!cbPush2.isChecked() && !cbSms2.isChecked() && cbEmail2.isChecked()) {
            order_accept = "4";
        } else if (cbPush2.isChecked() && !cbSms2.isChecked() && cbEmail2.isChecked()) {
            order_accept = "5";
        } else if (!cbPush2.isChecked() && cbSms2.isChecked() && cbEmail2.isChecked()) {
            order_accept = "6";
        } else {
            // The accepted row falls back to "0" when none of its boxes is ticked.
            order_accept = "0";
        }

        // Order rejected
        if (cbPush3.isChecked() && cbSms3.isChecked() && cbEmail3.isChecked()) {
            // Rejected row, suffix 3. The string must match the digits updateViews accepts.
            order_reject = "7";
        } else if (cbPush3.isChecked() && !cbSms3.isChecked() && !cbEmail3.isChecked()) {
            order_reject = "1";
        } else if (!cbPush3.isChecked() && cbSms3.isChecked() && !cbEmail3.isChecked()) {
            order_reject = "2";
        } else if (cbPush3.isChecked() && cbSms3.isChecked() && !cbEmail3.isChecked()) {
            order_reject = "3";
        } else if (!cbPush3.isChecked() && !cbSms3.isChecked() && cbEmail3.isChecked()) {
            order_reject = "4";
        } else if (cbPush3.isChecked() && !cbSms3.isChecked() && cbEmail3.isChecked()) {
            order_reject = "5";
        } else if (!cbPush3.isChecked() && cbSms3.isChecked() && cbEmail3.isChecked()) {
            order_reject = "6";
        } else {
            order_reject = "0";
        }

        // Order Deliverd
        if (cbPush4.isChecked() && cbSms4.isChecked() && cbEmail4.isChecked()) {
            // Delivered row, suffix 4.
            order_delivered = "7";
        } else if (cbPush4.isChecked() && !cbSms4.isChecked() && !cbEmail4.isChecked()) {
            order_delivered = "1";
        } else if (!cbPush4.isChecked() && cbSms4.isChecked() && !cbEmail4.isChecked()) {
            order_delivered = "2";
        } else if (cbPush4.isChecked() && cbSms4.isChecked() && !cbEmail4.isChecked()) {
            order_delivered = "3";
        } else if (!cbPush4.isChecked() && !cbSms4.isChecked() && cbEmail4.isChecked()) {
            order_delivered = "4";
        } else if (cbPush4.isChecked() && !cbSms4.isChecked() && cbEmail4.isChecked()) {
            order_delivered = "5";
        } else if (!cbPush4.isChecked() && cbSms4.isChecked() && cbEmail4.isChecked()) {
            order_delivered = "6";
        } else {
            order_delivered = "0";
        }

        // Booked Table
        if (cbPush5.isChecked() && cbSms5.isChecked() && cbEmail5.isChecked()) {
            // Booked row, suffix 5, sent to the server as book_table.
            book_table = "7";
        } else if (cbPush5.isChecked() && !cbSms5.isChecked() && !cbEmail5.isChecked()) {
            book_table = "1";
        } else if (!cbPush5.isChecked() && cbSms5.isChecked() && !cbEmail5.isChecked()) {
            book_table = "2";
        } else if (cbPush5.isChecked() && cbSms5.isChecked() && !cbEmail5.isChecked()) {
            book_table = "3";
        } else if (!cbPush5.isChecked() && !cbSms5.isChecked() && cbEmail5.isChecked()) {
            book_table = "4";
        } else if (cbPush5.isChecked() && !cbSms5.isChecked() && cbEmail5.isChecked()) {
            book_table = "5";
        } else if (!cbPush5.isChecked() && cbSms5.isChecked() && cbEmail5.isChecked()) {
            book_table = "6";
        } else {
            book_table = "0";
        }

        // Reservation Status Changed
        if (cbPush6.isChecked() && cbSms6.isChecked() && cbEmail6.isChecked()) {
            // Reservation row, suffix 6, sent as book_status.
            book_status = "7";
        } else if (cbPush6.isChecked() && !cbSms6.isChecked() && !cbEmail6.isChecked()) {
            book_status = "1";
        } else if (!cbPush6.isChecked() && cbSms6.isChecked() && !cbEmail6.isChecked()) {
            book_status = "2";
        } else if (cbPush6.isChecked() && cbSms6.isChecked() && !cbEmail6.isChecked()) {
            book_status = "3";
        } else if (!cbPush6.isChecked() && !cbSms6.isChecked() && cbEmail6.isChecked()) {
            book_status = "4";
        } else if (cbPush6.isChecked() && !cbSms6.isChecked() && cbEmail6.isChecked()) {
            book_status = "5";
        } else if (!cbPush6.isChecked() && cbSms6.isChecked() && cbEmail6.isChecked()) {
            book_status = "6";
        } else {
            book_status = "0";
        }

        // Important Update
        if (cbPush7.isChecked() && cbSms7.isChecked() && cbEmail7.isChecked()) {
            // Update row, suffix 7, sent as important_update.
            important_update = "7";
        } else if (cbPush7.isChecked() && !cbSms7.isChecked() && !cbEmail7.isChecked()) {
            important_update = "1";
        } else if (!cbPush7.isChecked() && cbSms7.isChecked() && !cbEmail7.isChecked()) {
            important_update = "2";
        } else if (cbPush7.isChecked() && cbSms7.isChecked() && !cbEmail7.isChecked()) {
            important_update = "3";
        } else if (!cbPush7.isChecked() && !cbSms7.isChecked() && cbEmail7.isChecked()) {
            important_update = "4";
        } else if (cbPush7.isChecked() && !cbSms7.isChecked() && cbEmail7.isChecked()) {
            important_update = "5";
        } else if (!cbPush7.isChecked() && cbSms7.isChecked() && cbEmail7.isChecked()) {
            important_update = "6";
        } else {
            // As in every row, "0" means no channel is chosen for this event.
            important_update = "0";
        }
    }
}
