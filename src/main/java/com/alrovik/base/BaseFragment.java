/*
 * Gives fragments the same shared helpers as the activity base: a loading dialog, the greeting in
 * tvUserName and a reader for error text in JSON replies. onViewCreated calls initViews and then
 * updateUserName. A subclass that binds tvUserName in its initViews override therefore gets the
 * greeting filled without any further call.
 */
package com.alrovik.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.alrovik.MyApp;
import com.alrovik.activity.TransportActivity;
import com.alrovik.common.CommonFunctions;
import com.alrovik.models.RequestResponse;

import org.json.JSONObject;

public class BaseFragment extends Fragment {
    public MyApp myApp=MyApp.getInstance();
    protected TextView tvUserName;
    protected AlertDialog progressDialog;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: updateUserName does nothing until initViews has assigned tvUserName.
        initViews(view);
        updateUserName();
    }
    protected void initViews(View view) {
        // getActivity returns the attached host here, because this runs from onViewCreated.
        progressDialog= CommonFunctions.customProgressDialog(getActivity(),"Loading...");
    }
    protected void updateUserName(){
        if(tvUserName!=null){
            if(myApp.getMyPreferences().getLoggedInUser()!=null){
                tvUserName.setText("Hi, "+myApp.getMyPreferences().getLoggedInUser().first_name);
                tvUserName.setOnClickListener(view->{
                    startActivity(new Intent(getActivity(),TransportActivity.class)
                            .putExtra("destination","profile_edit")
                            .putExtra("name","Profile"));
                });
                // Re-running this method on each profile change keeps the first name in the
                // greeting current.
                myApp.setProfileChangeListener(()->{
                    updateUserName();
                });
            }else{
                tvUserName.setText("Hi, User");
                tvUserName.setVisibility(View.GONE);
            }
        }
    }
    /**
     * A success value of 1 yields null, so callers treat a null return as success. A missing
     * result object, or a failure with no message, gives "No results found".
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
                errorMessage=null;
            }
        }else{
            errorMessage="No results found";
        }
        return errorMessage;
    }
}
