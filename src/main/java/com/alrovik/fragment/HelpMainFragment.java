/*
 * Shows a help screen that lists FAQ categories followed by two chat rows carrying unread counts,
 * reloaded on every resume and on pull-to-refresh. fetchData starts a thread that runs
 * fetchMessageCount, which stores the two counts and, only after parsing them, calls
 * fetchCategories. fetchCategories rebuilds the objects list shared with FaqAdapter: the
 * categories first, then the two Header rows. Taps on a category open the FAQ screen, and taps on
 * a header open login, restaurant selection or chat, depending on login state and addonId.
 */
package com.alrovik.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrovik.R;
import com.alrovik.activity.AuthActivity;
import com.alrovik.activity.SelectRestaurantActivity;
import com.alrovik.activity.TransportActivity;
import com.alrovik.adapters.FaqAdapter;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.CommonFunctions;
import com.alrovik.models.FAQCategory;
import com.alrovik.models.Header;
import com.alrovik.network.ApiEndPoints;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelpMainFragment extends BaseFragment {

    private RecyclerView rvHelp;
    private FaqAdapter adapter;
    /**
     * Shared by reference with FaqAdapter, so changing it and then calling notifyDataSetChanged is
     * how the screen updates; holds FAQCategory and Header items mixed.
     */
    private ArrayList<Object> objects = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Written from the count response and read when the Header rows are built; chat_count holds
     * the server's "order_help_count" and alrovik_chat holds its "chat_count".
     */
    int chat_count, alrovik_chat;

    public static HelpMainFragment getInstance() {
        return new HelpMainFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_help_main, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // swipeRefreshLayout is assigned only in initViews, so that must have run by this point or
        // this call throws NullPointerException.
        swipeRefreshLayout.setOnRefreshListener(() -> fetchData());
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        rvHelp = view.findViewById(R.id.rvHelp);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        rvHelp.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Any item that is not a FAQCategory is cast to Header, so the list must hold only these
        // two types or the tap throws ClassCastException.
        adapter = new FaqAdapter(objects, (position, item) -> {
            if (item instanceof FAQCategory) {
                startActivity(new Intent(getActivity(), TransportActivity.class)
                        .putExtra("destination", "faq")
                        .putExtra("name", "Help")
                        .putExtra("account_id", ((FAQCategory) item).id));
            } else {
                Header header = (Header) item;
                // A guest tapping either chat row is sent to login instead of chat.
                if (myApp.getMyPreferences().getLoggedInUser() == null) {
                    startActivity(new Intent(getActivity(), AuthActivity.class));
                } else {
                    // addonId 0 opens restaurant selection; any other value opens the chat window
                    // with its toolbar hidden.
                    if (header.addonId == 0) {
                        startActivity(new Intent(getActivity(), SelectRestaurantActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), TransportActivity.class)
                                .putExtra("destination", "alrovik_chat_window")
                                .putExtra("name", "Chat")
                                .putExtra("hideToolbar", true));
                    }
                }

            }
        });
        rvHelp.setAdapter(adapter);
    }

    /**
     * The request below already runs asynchronously; UI changes made from this thread go through
     * runOnUiThread.
     */
    private void fetchData() {
        new Thread(this::fetchMessageCount).start();
    }

    private void fetchCategories() {

        // A logged-out user is sent as an empty customer_id rather than omitting the parameter.
        AndroidNetworking.get(ApiEndPoints.NEW_ACCOUNT_HELP)
                .addQueryParameter("customer_id", myApp.getMyPreferences().getLoggedInUser() == null
                        ? "" : String.valueOf(myApp.getMyPreferences().getLoggedInUser().id))
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        // A TypeToken is needed because List<FAQCategory>.class cannot express the
                        // element type after erasure.
                        Type type = new TypeToken<List<FAQCategory>>() {
                        }.getType();
                        // Clearing first makes each refresh replace the list instead of appending
                        // duplicates.
                        objects.clear();
                        objects.addAll(new Gson().fromJson(jsonArray.toString(), type));
                        // Counts come from the count response that triggered this call, e.g.
                        // order_help_count "2" shows as 2 on the "Chat" row.
                        objects.add(new Header("Chat", 0, chat_count));
                        objects.add(new Header("Contact Alrovik", 1, alrovik_chat));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On failure the previous list stays on screen; the no-internet prompt
                        // appears only when the device reports no connection.
                        anError.printStackTrace();
                        if (!CommonFunctions.isConnected(getActivity()))
                            myApp.noInternet(getActivity());
                    }
                });
    }

    private void fetchMessageCount() {
        // getActivity is null once the fragment is detached, which can happen while the request is
        // in flight.
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> swipeRefreshLayout.setRefreshing(true));
        AndroidNetworking.get(ApiEndPoints.NEW_CHATALLCOUNT)
                .addQueryParameter("customer_id", myApp.getMyPreferences().getLoggedInUser() == null
                        ? "" : String.valueOf(myApp.getMyPreferences().getLoggedInUser().id))
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> swipeRefreshLayout.setRefreshing(false));
                        try {
                            // Both values arrive as strings and are parsed as decimal integers.
                            chat_count = Integer.parseInt(response.getString("order_help_count"));
                            alrovik_chat = Integer.parseInt(response.getString("chat_count"));
                            fetchCategories();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> swipeRefreshLayout.setRefreshing(false));
                        if (!CommonFunctions.isConnected(getActivity()))
                            myApp.noInternet(getActivity());
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the counts current after returning from a chat or login
        // screen.
        fetchData();
    }
}
