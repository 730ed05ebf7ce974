/*
 * Builds offer cards for the restaurant currently open in RestaurantDetailsActivity and shows them
 * in a two-column grid. onViewCreated first gathers the dine-in or regular menu into
 * restaurant_menu. initViews wires the grid and adapter, then calls setUpOffers, which turns each
 * kind of offer on the restaurant into a title and description pair in the shared offers list.
 * Item names in product offers come from findMenuItemById, which searches restaurant_menu, so the
 * menu has to be gathered before the cards are built. Weekday offers are matched against today's
 * day name, dated offers against today's date, and reward and referral cards depend on stored
 * preferences.
 */
package com.alrovik.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.activity.RestaurantDetailsActivity;
import com.alrovik.adapters.ExploreNearByRestaurantAdapter;
import com.alrovik.adapters.OffersAdapter;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.CommonFunctions;
import com.alrovik.models.DayOffer;
import com.alrovik.models.DayPriceOffer;
import com.alrovik.models.DayProductOffer;
import com.alrovik.models.Menu;
import com.alrovik.models.MenuItemNew;
import com.alrovik.models.MultiplePriceOffer;
import com.alrovik.models.Offer;
import com.alrovik.models.OfferSimplify;
import com.alrovik.models.PriceOffer;
import com.alrovik.models.ProductOffer;
import com.alrovik.models.Restaurant;
import com.alrovik.models.User;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class RestaurantOffersFragment extends BaseFragment {

    //views
    private OffersAdapter adapter;
    private ExploreNearByRestaurantAdapter restaurantAdapter;
    private RecyclerView rvOffers;

    //data
    private ArrayList<Restaurant> categories = new ArrayList<>();
    private RecyclerView rvRestaurant;
    /**
     * Read once from the static field when this fragment object is created, so a restaurant opened
     * later is not seen by this instance.
     */
    private Restaurant openedRestaurant = RestaurantDetailsActivity.openedRestaurant;
    /**
     * Taken from openedRestaurant during field initialisation, and left null if no restaurant is
     * open.
     */
    private ArrayList<MenuItemNew> menuItems = openedRestaurant != null ? openedRestaurant.new_restaurant_menu : null;
    /**
     * Flat list of every Menu inside the chosen MenuItemNew groups, filled by onViewCreated and
     * searched by findMenuItemById.
     */
    private ArrayList<Menu> restaurant_menu = new ArrayList<>();
    /**
     * Cards shown by the grid; this list object is handed to OffersAdapter in initViews and is
     * cleared and refilled by setUpOffers.
     */
    private ArrayList<OfferSimplify> offers = new ArrayList<>();
    /**
     * Read once at construction; used only to decide whether first-time-user cards appear.
     */
    private User loggedInUser = myApp.getMyPreferences().getLoggedInUser();

    public RestaurantOffersFragment() {
    }

    /**
     * The arguments carry no data; the restaurant is taken from
     * RestaurantDetailsActivity.openedRestaurant instead.
     */
    public static RestaurantOffersFragment getInstance() {
        RestaurantOffersFragment fragment = new RestaurantOffersFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_restaurant_offers, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // isDineIn picks which menu set feeds the name lookups: dine-in menus when set, otherwise
        // the regular menu. Each group's menu list is appended in order, and a missing restaurant
        // or menu set leaves restaurant_menu empty, so every product lookup then returns null.
        if (RestaurantDetailsActivity.isDineIn) {
            if (openedRestaurant != null && openedRestaurant.new_dinein_restaurant_menus != null) {
                for (MenuItemNew menuItemNew : openedRestaurant.new_dinein_restaurant_menus) {
                    restaurant_menu.addAll(menuItemNew.menu);
                }
            }
        } else {
            if (openedRestaurant != null && openedRestaurant.new_restaurant_menu != null) {
                for (MenuItemNew menuItemNew : openedRestaurant.new_restaurant_menu) {
                    restaurant_menu.addAll(menuItemNew.menu);
                }
            }
        }
        // Called after the menu is gathered, so restaurant_menu is already filled for any work the
        // superclass does on the view. The list is not cleared first; if this runs again on the
        // same instance the items are appended again, and because lookups use indexOf the first
        // copy is still the one returned.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        try {
            rvOffers = view.findViewById(R.id.rvOffers);

            adapter = new OffersAdapter(getActivity(), offers, true);
            // Two spans per row; the lookup below decides how many spans each card takes.
            GridLayoutManager gridLINew = new GridLayoutManager(getActivity(), 2);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

            rvOffers.setLayoutManager(gridLINew);
            rvOffers.setAdapter(adapter);

            //Setup grid view layout manager
            gridLINew.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every third card spans both columns: positions 0 and 1 share a row, position
                    // 2 fills the next, then 3 and 4 share, 5 fills, and so on.
                    if ((position + 1) % 3 == 0)
                        return 2;//make it full length
                    else return 1; //Both are equal
                }
            });

            // Runs after the adapter is attached, so the notifyDataSetChanged at the end of
            // setUpOffers reaches the adapter already set on the grid.
            setUpOffers();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds offers in a fixed order: multiple price, day, day product, day price, dated offers,
     * product, price, then the reward and referral cards. The outer catch swallows any runtime
     * error; when one escapes a section the method stops there, cards already added stay in the
     * list and notifyDataSetChanged is not reached. A null openedRestaurant ends it this way at
     * the first field access.
     */
    private void setUpOffers() {
        try {
            // Clearing first keeps repeated calls from stacking duplicate cards.
            offers.clear();
            // Formats with the default locale, so current_day is the full weekday name in the
            // device language, e.g. Monday; the day fields must hold that same name, compared
            // ignoring case.
            SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE"); // the day of the week spelled out completely
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String current_day = simpleDateformat.format(new Date());

            //add current date
            Date currentDate = null;
            try {
                // Formatting and parsing back drops the time of day, leaving midnight today. Offer
                // dates also parse to midnight, so an offer ending today still counts at 23:00,
                // since currentDate.after(toDate) is false.
                currentDate = dateFormat.parse(dateFormat.format(new Date()));
            } catch (ParseException e) {
                e.printStackTrace();
            }


            //Multiple price offers
            if (openedRestaurant.multiple_price_offers != null) {
                // Every entry here gets a card, with no day, date or status check; an entry that
                // throws is skipped by the inner catch and the loop goes on.
                for (MultiplePriceOffer offer : openedRestaurant.multiple_price_offers) {
                    try {

                        String offer_title;
                        String description;
                        StringBuilder sbTitle = new StringBuilder();
                        StringBuilder sb = new StringBuilder();

                        // e.g. offer_qty 2 and purchase_price 20 give 'Get 2 selective product(s)
                        // free on ' followed by the currency symbol and 20 as formatted by
                        // MyApp.df.
                        sbTitle.append("Get ")
                                .append(offer.offer_qty)
                                .append(" selective product(s) free")
                                .append(" on ")
                                .append(myApp.getCurrencySymbol())
                                .append(MyApp.df.format(offer.purchase_price));


                        sb.append("This offer is valid only on ");
                        // In this offer type the delivery and pickup flags are strings compared
                        // with "1", while dinein_type is a boolean.
                        if (offer.delivery_type.equalsIgnoreCase("1")) {
                            sb.append(" delivery,");
                        }
                        if (offer.pickup_type.equalsIgnoreCase("1")) {
                            sb.append(" pickup,");
                        }
                        if (offer.dinein_type) {
                            sb.append(" dine-in,");
                        }
                        // Each chosen channel adds ' name,' and this removes the last comma:
                        // delivery plus pickup give 'This offer is valid only on  delivery, pickup
                        // orders'. With no channel set, lastIndexOf returns -1 and deleteCharAt
                        // throws; here the inner catch skips that offer, but in the later sections
                        // the same case reaches the outer catch and stops the whole method.
                        sb.deleteCharAt(sb.lastIndexOf(","));
                        sb.append(" orders");

                        offer_title = sbTitle.toString();
                        description = sb.toString();


                        OfferSimplify offerSimplify = new OfferSimplify(offer_title, description);
                        offers.add(offerSimplify);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }


            //Day offers
            if (openedRestaurant.day_offers != null) {
                for (DayOffer offer : openedRestaurant.day_offers) {


                    // An offer whose day is not today is skipped. The first offer for today whose
                    // status is false ends the loop through break, so later entries are never
                    // looked at. This relies on the list order.
                    if (current_day.equalsIgnoreCase(offer.day)) {

                        String offer_title;
                        String description;
                        StringBuilder sbTitle = new StringBuilder();
                        StringBuilder sb = new StringBuilder();
                        if (offer.status) {
                            // Type "1" gives a percentage title, e.g. amount 10 shows '10%'; any
                            // other type gives 'Flat ' with the currency symbol before the amount.
                            // The amount is appended as is, while purchase_price goes through
                            // MyApp.df.
                            if (offer.day_offer_type.equalsIgnoreCase("1")) {
                                sbTitle.append(offer.offer_amount);
                                sbTitle.append("%");
                            } else {
                                sbTitle.append("Flat ");
                                sbTitle.append(myApp.getCurrencySymbol());
                                sbTitle.append(offer.offer_amount);
                            }

                            sbTitle.append(" OFF on ")
                                    .append(myApp.getCurrencySymbol())
                                    .append(MyApp.df.format(offer.purchase_price));

                            sb.append("This offer is valid only on ");

                            if (offer.delivery_type) {
                                sb.append(" delivery,");
                            }
                            if (offer.pickup_type) {
                                sb.append(" pickup,");
                            }
                            if (offer.dinein_type) {
                                sb.append(" dine-in,");
                            }
                            sb.deleteCharAt(sb.lastIndexOf(","));
                            sb.append(" orders");

                            offer_title = sbTitle.toString();
                            description = sb.toString();
                            OfferSimplify offerSimplify = new OfferSimplify(offer_title, description);
                            offers.add(offerSimplify);

                        } else {
                            break;
                        }

                    } else {
                        continue;
                    }

                }
            }


            //Day product offers
            if (openedRestaurant.day_product_offers != null) {
                // Same rule as day offers: only today's entries count, and the first inactive one
                // for today ends this loop.
                for (DayProductOffer offer : openedRestaurant.day_product_offers) {


                    if (current_day.equalsIgnoreCase(offer.day_product)) {

                        String offer_title;
                        String description;
                        StringBuilder sbTitle = new StringBuilder();
                        StringBuilder sb = new StringBuilder();
                        if (offer.status) {
                            // findMenuItemById returns null when the id is not in the current
                            // menu, and such an offer is skipped.
                            if (findMenuItemById(offer.offer_id) == null || findMenuItemById(offer.menu_id) == null) continue;
                            // Both names were checked just above, so neither repeated lookup
                            // returns null here. e.g. offer_qty 1 and product_qty 2 give '1 ' plus
                            // the free item's name, ' free on 2 ', then the bought item's name.
                            sbTitle.append(offer.offer_qty)
                                    .append(" ")
                                    .append(findMenuItemById(offer.offer_id).menu_name)
                                    .append(" free on ")
                                    .append(offer.product_qty)
                                    .append(" ")
                                    .append(findMenuItemById(offer.menu_id).menu_name);


                            // Unlike the two sections above there is no trailing space after 'on';
                            // each channel supplies its own leading space, so delivery alone gives
                            // 'This offer is valid on delivery orders'.
                            sb.append("This offer is valid on");

                            if (offer.delivery_type) {
                                sb.append(" delivery,");
                            }
                            if (offer.pickup_type) {
                                sb.append(" pickup,");
                            }
                            if (offer.dinein_type) {
                                sb.append(" dine-in,");
                            }
                            sb.deleteCharAt(sb.lastIndexOf(","));
                            sb.append(" orders");

                            offer_title = sbTitle.toString();
                            description = sb.toString();
                            OfferSimplify offerSimplify = new OfferSimplify(offer_title, description);
                            offers.add(offerSimplify);

                        } else {
                            break;
                        }

                    } else {
                        continue;
                    }

                }
            }


            //Day price offers
            if (openedRestaurant.day_price_offers != null) {
                // Same weekday rule again: other days are skipped and the first inactive entry for
                // today ends the loop.
                for (DayPriceOffer offer : openedRestaurant.day_price_offers) {


                    if (current_day.equalsIgnoreCase(offer.day)) {

                        String offer_title;
                        String description;
                        StringBuilder sbTitle = new StringBuilder();
                        StringBuilder sb = new StringBuilder();
                        if (offer.status) {
                            // offer_id is not checked before this lookup: if it is not in
                            // restaurant_menu the name access throws, the outer catch ends
                            // setUpOffers, later sections add nothing and the adapter is not
                            // notified.
                            sbTitle.append(offer.offer_qty)
                                    .append(" ")
                                    .append(findMenuItemById(offer.offer_id).menu_name)
                                    .append(" free on ")
                                    .append(myApp.getCurrencySymbol())
                                    .append(MyApp.df.format(offer.purchase_price))
                                    .append(" purchase");


                            sb.append("This offer is valid on");

                            if (offer.delivery_type) {
                                sb.append(" delivery,");
                            }
                            if (offer.pickup_type) {
                                sb.append(" pickup,");
                            }
                            if (offer.dinein_type) {
                                sb.append(" dine-in,");
                            }
                            sb.deleteCharAt(sb.lastIndexOf(","));
                            sb.append(" orders");

                            offer_title = sbTitle.toString();
                            description = sb.toString();
                            OfferSimplify offerSimplify = new OfferSimplify(offer_title, description);
                            offers.add(offerSimplify);

                        } else {
                            break;
                        }

                    } else {
                        continue;
                    }

                }
            }

            //Offers
            if (openedRestaurant.offers != null) {
                for (Offer offer : openedRestaurant.offers) {
                    try {
                        // A date that fails to parse is only logged; the loop then goes on to
                        // build the card, so such an offer is shown whatever its dates.
                        Date fromDate = dateFormat.parse(offer.offer_from);
                        Date toDate = dateFormat.parse(offer.offer_to);

                        // The range is inclusive at both ends: an offer dated 2 to 5 shows on the
                        // 2nd and on the 5th. An offer out of range is skipped.
                        if (!currentDate.after(toDate) && !currentDate.before(fromDate)) {
                        } else {
                            continue;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                    String offer_title;
                    String description;
                    StringBuilder sbTitle = new StringBuilder();
                    StringBuilder sb = new StringBuilder();
                    // A single offer can add two cards, one for first-time users and one for
                    // normal orders. Both share sbTitle and sb, which are cleared before the
                    // normal card is built.
                    if (offer.first_user.equalsIgnoreCase("y")) {

                        //for first user order offer
                        if (loggedInUser != null && loggedInUser.first_user != null && loggedInUser.first_user.equalsIgnoreCase("yes")) {

                            // Reached only when the offer is marked 'y' and the stored user has
                            // first_user 'yes'; a null user or flag leaves just the normal card.
                            // '#.##' keeps at most two decimals and drops trailing zeros: 12.5
                            // shows '12.5%', 10.0 shows '10%'.
                            sbTitle.append(new DecimalFormat("#.##").format(offer.free_percentage));
                            sbTitle.append("%");
                            sbTitle.append(" OFF on ");
                            sbTitle.append(myApp.getCurrencySymbol());
                            sbTitle.append(MyApp.df.format(offer.free_price));

                            sb.append("This offer is valid for first time user" + " and on");

                            if (offer.delivery_type) {
                                sb.append(" delivery,");
                            }
                            if (offer.pickup_type) {
                                sb.append(" pickup,");
                            }
                            if (offer.dinein_type) {
                                sb.append(" dine-in,");
                            }
                            sb.deleteCharAt(sb.lastIndexOf(","));
                            sb.append(" orders,");
                            sb.append(" Offer ends ");
                            // The end date is offer_to, the same string used for the range check
                            // above, rendered by CommonFunctions.formatDate with the pattern
                            // dd-MM-yyyy.
                            sb.append(CommonFunctions.formatDate(offer.offer_to, "dd-MM-yyyy"));


                            offer_title = sbTitle.toString();
                            description = sb.toString();
                            OfferSimplify offerSimplify = new OfferSimplify(offer_title, description);
                            offers.add(offerSimplify);

                        }
                    }
                    // This check runs after the first-user branch, so when both apply the
                    // first-user card comes first in the grid.
                    if (offer.normal.equalsIgnoreCase("y")) {
                        //Normal order offer
                        sbTitle.setLength(0);
                        sb.setLength(0);
                        sbTitle.append(new DecimalFormat("#.##").format(offer.normal_percentage))
                                .append("%")
                                .append(" OFF on ")
                                .append(myApp.getCurrencySymbol())
                                .append(MyApp.df.format(offer.normal_price));


                        sb.append("This offer is valid on");
                        if (offer.delivery_type) {
                            sb.append(" delivery,");
                        }
                        if (offer.pickup_type) {
                            sb.append(" pickup,");
                        }
                        if (offer.dinein_type) {
                            sb.append(" dine-in,");
                        }
                        sb.deleteCharAt(sb.lastIndexOf(","));
                        sb
                                .append(" order,")
                                .append(" Offer ends ")
                                .append(CommonFunctions.formatDate(offer.offer_to, "dd-MM-yyyy"));


                        offer_title = sbTitle.toString();
                        description = sb.toString();
                        OfferSimplify offerSimplify = new OfferSimplify(offer_title, description);
                        offers.add(offerSimplify);
                    }
                }
            }

            //Product Offer
            if (openedRestaurant.product_offers != null) {
                for (ProductOffer offer : openedRestaurant.product_offers) {
                    try {
                        Date fromDate = dateFormat.parse(offer.offer_from);
                        Date toDate = dateFormat.parse(offer.offer_to);

                        if (!currentDate.after(toDate) && !currentDate.before(fromDate)) {
                        } else {
                            continue;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                    String offer_title;
                    String description;
                    StringBuilder sbTitle = new StringBuilder();
                    StringBuilder sb = new StringBuilder();

                    // Only entries in date range get here; the first of them with status false
                    // ends this loop, so later active product offers are not shown.
                    if (offer.status) {
                        // Checks both items. When either is not found, the title stays empty and
                        // only the description is shown.
                        if (findMenuItemById(offer.offer_id) != null && findMenuItemById(offer.menu_id) != null) {
                            sbTitle.append(offer.offer_qty)
                                    .append(" ")
                                    .append(findMenuItemById(offer.offer_id).menu_name)
                                    .append(" free on ")
                                    .append(offer.product_qty)
                                    .append(" ")
                                    .append(findMenuItemById(offer.menu_id).menu_name);

                        }

                        sb.append("This offer is valid on");

                        if (offer.delivery_type) {
                            sb.append(" delivery,");
                        }
                        if (offer.pickup_type) {
                            sb.append(" pickup,");
                        }
                        if (offer.dinein_type) {
                            sb.append(" dine-in,");
                        }
                        sb.deleteCharAt(sb.lastIndexOf(","));
                        sb
                                .append(" order,")
                                .append(" Offer ends ")
                                .append(CommonFunctions.formatDate(offer.offer_to, "dd-MM-yyyy"));

                        offer_title = sbTitle.toString();
                        description = sb.toString();
                        OfferSimplify offerSimplify = new OfferSimplify(offer_title, description);
                        offers.add(offerSimplify);
                    } else {
                        break;
                    }
                }
            }


            //Price offers
            if (openedRestaurant.price_offers != null) {
                for (PriceOffer offer : openedRestaurant.price_offers) {
                    try {
                        Date fromDate = dateFormat.parse(offer.offer_from);
                        Date toDate = dateFormat.parse(offer.offer_to);

                        // Same inclusive range as above, written as two early skips.
                        if (currentDate.after(toDate)) {
                            continue;
                        }

                        if (currentDate.before(fromDate)) {
                            continue;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                    String offer_title;
                    String description;
                    StringBuilder sbTitle = new StringBuilder();
                    StringBuilder sb = new StringBuilder();

                    // As with product offers, the first in-range entry with status false ends the
                    // loop. An active entry whose offer_id is not in the menu is skipped rather
                    // than shown without a title.
                    if (offer.status) {
                        if (findMenuItemById(offer.offer_id) == null) continue;
                        sbTitle.append(offer.offer_qty)
                                .append(" ")
                                .append(findMenuItemById(offer.offer_id).menu_name)
                                .append(" free on ")
                                .append(myApp.getCurrencySymbol())
                                .append(MyApp.df.format(offer.purchase_price))
                                .append(" purchase");

                        sb.append("This offer is valid on");

                        if (offer.delivery_type) {
                            sb.append(" delivery,");
                        }
                        if (offer.pickup_type) {
                            sb.append(" pickup,");
                        }
                        if (offer.dinein_type) {
                            sb.append(" dine-in,");
                        }
                        sb.deleteCharAt(sb.lastIndexOf(","));
                        sb
                                .append(" order,")
                                .append(" Offer ends ")
                                .append(CommonFunctions.formatDate(offer.offer_to, "dd-MM-yyyy"));


                        offer_title = sbTitle.toString();
                        description = sb.toString();
                        OfferSimplify offerSimplify = new OfferSimplify(offer_title, description);
                        offers.add(offerSimplify);
                    } else {
                        break;
                    }
                }
            }

            //Reward offer
            if (myApp.getMyPreferences().getRewardPoint() != null && myApp.getMyPreferences().getRewardPoint().reward_option.equalsIgnoreCase("yes") && openedRestaurant.reward_option.equalsIgnoreCase("yes")) {
                // Added only when both the stored reward setting and the restaurant have
                // reward_option 'yes'; a null stored reward point skips it.
                offers.add(new OfferSimplify("Earn loyalty Points", "Earn loyalty points on your order"));
            }

            //Referral offer
            if (myApp.getMyPreferences().getReferral() != null && myApp.getMyPreferences().getReferral().referral_option.equalsIgnoreCase("yes")) {
                // invite_amount fills the %s, e.g. 50 gives 'Receive 50 reward points when you
                // recommend a friend...'. The referral is read from preferences up to three times.
                offers.add(new OfferSimplify("Recommend a friend",
                        String.format("Receive %s reward points when you recommend a friend and they place an order with us", myApp.getMyPreferences().getReferral().invite_amount)));
            }

            // Tells the adapter, built over this list in initViews, that its contents changed;
            // reached only if no section threw.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns null for the id -1, and otherwise the first entry of restaurant_menu that indexOf
     * finds equal to a probe Menu carrying only this id, so whether a match is found depends on
     * how Menu.equals compares. Each call is a linear scan, and the sections above call it up to
     * four times per offer.
     */
    private Menu findMenuItemById(int id) {
        if (id != -1) {
            Menu searchMenu = new Menu();
            searchMenu.id = id;
            if (restaurant_menu != null) {
                int menuIndex = restaurant_menu.indexOf(searchMenu);
                if (menuIndex != -1) {
                    return restaurant_menu.get(menuIndex);
                }
            }
        }
        return null;
    }

    private void restaurantClick(int pos, Object data) {

    }
}
