/*
 * Gives activities a shared base. Subclasses bind the greeting and toast views to the protected
 * fields, and each helper skips its work while those fields are still null. initViews builds the
 * loading dialog. updateUserName fills the greeting from the logged-in user kept in MyApp's
 * preferences and re-runs itself when the profile changes. toastListener builds a receiver that
 * shows a broadcast message in a card, and checkErrorMessage turns a JSON server reply into text
 * for display.
 */
package com.alrovik.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.gson.Gson;
import com.alrovik.MyApp;
import com.alrovik.activity.TransportActivity;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.models.RequestResponse;

import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity {
    /**
     * Read from the MyApp singleton when the activity object is constructed, which is before
     * onCreate runs.
     */
    protected MyApp myApp= MyApp.getInstance();
    protected AlertDialog progressDialog;
    protected TextView tvUserName;
    protected CardView llToastLayout;
    protected TextView tvToastMessage;
    protected BroadcastReceiver toastReceiver;
    /**
     * The dialog is only built here, not shown. A subclass that overrides this must call super, or
     * progressDialog stays null.
     */
    protected void initViews(){
        progressDialog= CommonFunctions.customProgressDialog(this,"Loading...");

    }
    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is handled as a back press, and the super result is returned afterwards.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
    /**
     * Converts the reply to a string and reads it back through Gson. With no result object, or
     * with a success value other than 1 and no message, the text is "No results found". A message
     * sent by the server is passed on unchanged.
     */
    protected String checkErrorMessage(JSONObject result){
        String errorMessage=null;
        Gson gson=new Gson();
        RequestResponse resultResponse=gson.fromJson(result.toString(),RequestResponse.class);
        if(resultResponse.result!=null){
            if(resultResponse.result.success!=1){
                if(resultResponse.result.message!=null){
                    errorMessage=resultResponse.result.message;
                }else{
                    errorMessage="No results found";
                }
            }else{
                errorMessage="No data found";
            }
        }else{
            errorMessage="No results found";
        }
        return errorMessage;
    }
    protected void updateUserName(){
        if(tvUserName!=null){
            if(myApp.getMyPreferences().getLoggedInUser()!=null){
                tvUserName.setText("Hi, "+myApp.getMyPreferences().getLoggedInUser().first_name);
                tvUserName.setOnClickListener(view->{
                    startActivity(new Intent(BaseActivity.this,TransportActivity.class)
                            .putExtra("destination","profile_edit")
                            .putExtra("name","Profile"));
                });
                // Registers this method as MyApp's profile-change callback, so a later profile
                // edit rewrites the greeting with the new first name.
                myApp.setProfileChangeListener(()->{
                    updateUserName();
                });
            }else{
                tvUserName.setText("Hi, User");
                tvUserName.setVisibility(View.GONE);
            }
        }
    }
    protected void toastListener(){
        toastReceiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The views are touched only on the UI thread, whatever thread delivers the
                // broadcast.
                runOnUiThread(()->{
                    if(llToastLayout!=null&&tvToastMessage!=null){
                        if(intent!=null&&intent.getExtras()!=null){
                            String message=intent.getStringExtra("message");
                            if(!Validators.isNullOrEmpty(message)){
                                llToastLayout.setVisibility(View.VISIBLE);
                                tvToastMessage.setText(message);
                            }else{
                                llToastLayout.setVisibility(View.GONE);
                            }
                        }else{
                            llToastLayout.setVisibility(View.GONE);
                        }
                        // The card is hidden 2500 ms after each broadcast, whether or not a
                        // message was shown.
                        llToastLayout.postDelayed(()->{
                            llToastLayout.setVisibility(View.GONE);
                        },2500);
                    }
                });
            }
        };
    }
}
