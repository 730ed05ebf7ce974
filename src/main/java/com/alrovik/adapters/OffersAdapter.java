/*
 * Feeds a RecyclerView of offers, each showing a title and a subtitle, in one of two modes fixed
 * when the adapter is built. In restaurant mode every card uses item_restaurant_offer. Its
 * background colour comes from a repeating cycle of three colours, and its text is placed left,
 * right or centred according to its position. Otherwise each row uses item_restaurant_offer_home
 * and only the two texts are set. onCreateViewHolder and onBindViewHolder both branch on the same
 * flag, so the holder cast during binding always matches the type that was created.
 */
package com.alrovik.adapters;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.R;
import com.alrovik.models.OfferSimplify;

import java.util.ArrayList;

public class OffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, read by position on every bind. The adapter keeps the caller's list itself, so
     * later changes to it appear only after the caller notifies the adapter.
     */
    private ArrayList<OfferSimplify> objects;
    /**
     * Chooses both the layout and the holder type. It stays false with the two-argument
     * constructor, which gives the home layout.
     */
    private boolean restaurantOffers;
    private Activity activity;

    public OffersAdapter(Activity activity, ArrayList<OfferSimplify> objects) {
        this.objects = objects;
        this.activity = activity;
    }

    public OffersAdapter(Activity activity, ArrayList<OfferSimplify> objects, boolean restaurantOffers) {
        this.objects = objects;
        this.restaurantOffers = restaurantOffers;
        this.activity = activity;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;


        // Inflating with attachToRoot false leaves it to RecyclerView to attach the row itself.
        if (restaurantOffers)
            holder = new RestaurantOfferViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_restaurant_offer, parent, false));
        else
            holder = new HomeOfferViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_restaurant_offer_home, parent, false));

        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (restaurantOffers) {
            RestaurantOfferViewHolder restaurantOfferViewHolder = (RestaurantOfferViewHolder) holder;
            OfferSimplify offerSimplify = objects.get(position);
            restaurantOfferViewHolder.tvTitle.setText(offerSimplify.title);
            restaurantOfferViewHolder.tvSubTitle.setText(offerSimplify.subtitle);

            // Colour cycle by position: 0 gets left_card, 1 right_card, 2 center_card, and then
            // the cycle repeats, so position 7 gets right_card.
            int[] colors = new int[]{R.color.left_card, R.color.right_card, R.color.center_card};


            restaurantOfferViewHolder.cvOffer.setCardBackgroundColor(ContextCompat.getColor(restaurantOfferViewHolder.itemView.getContext(), colors[position % 3]));

            // A fresh params object is made on each bind and shared by title and subtitle. Every
            // branch below sets both params and alignment, so a recycled holder never keeps the
            // placement of its previous position.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Every third card (positions 2, 5, 8 and so on) is centred, which matches its
            // center_card colour.
            if ((position + 1) % 3 == 0){
                layoutParams.weight = 1;
                layoutParams.gravity = Gravity.CENTER;
                restaurantOfferViewHolder.tvTitle.setLayoutParams(layoutParams);
                restaurantOfferViewHolder.tvSubTitle.setLayoutParams(layoutParams);
                restaurantOfferViewHolder.tvTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                restaurantOfferViewHolder.tvSubTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }


            else if (position <= 4){

                // Only positions 0, 1, 3 and 4 reach this block, because 2 was already taken as
                // centred. Position 0 gets start-aligned text with left gravity, and position 1
                // gets end-aligned text.
                if (position == 0) {
                    layoutParams.weight = 1;
                    layoutParams.gravity = Gravity.LEFT;
                    restaurantOfferViewHolder.tvTitle.setLayoutParams(layoutParams);
                    restaurantOfferViewHolder.tvSubTitle.setLayoutParams(layoutParams);
                    restaurantOfferViewHolder.tvTitle.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                    restaurantOfferViewHolder.tvSubTitle.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                }

                else if (position == 1){
                    layoutParams.weight = 1;
                    layoutParams.gravity = Gravity.END;
                    restaurantOfferViewHolder.tvTitle.setLayoutParams(layoutParams);
                    restaurantOfferViewHolder.tvSubTitle.setLayoutParams(layoutParams);
                    restaurantOfferViewHolder.tvTitle.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                    restaurantOfferViewHolder.tvSubTitle.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                }

                else{
                    // Reached only by positions 3 and 4, and both keep END gravity. For 3, (3+1)%2
                    // is 0, so its text is start-aligned; for 4 the text is end-aligned.
                    if ((position + 1) % 2 != 0) {
                        layoutParams.weight = 1;
                        layoutParams.gravity = Gravity.END;
                        restaurantOfferViewHolder.tvTitle.setLayoutParams(layoutParams);
                        restaurantOfferViewHolder.tvSubTitle.setLayoutParams(layoutParams);
                        restaurantOfferViewHolder.tvTitle.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                        restaurantOfferViewHolder.tvSubTitle.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                    }
                    else {
                        layoutParams.weight = 1;
                        layoutParams.gravity = Gravity.END;
                        restaurantOfferViewHolder.tvTitle.setLayoutParams(layoutParams);
                        restaurantOfferViewHolder.tvSubTitle.setLayoutParams(layoutParams);
                        restaurantOfferViewHolder.tvTitle.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                        restaurantOfferViewHolder.tvSubTitle.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                    }
                }

            }
            else {
                // From position 6 onward, odd positions get end-aligned text and even positions
                // start-aligned text, with multiples caught above taking precedence. So 6 is
                // start, 7 end, 8 centred, 9 end and 10 start.
                if (position % 2 != 0) {
                    layoutParams.weight = 1;
                    layoutParams.gravity = Gravity.END;
                    restaurantOfferViewHolder.tvTitle.setLayoutParams(layoutParams);
                    restaurantOfferViewHolder.tvSubTitle.setLayoutParams(layoutParams);
                    restaurantOfferViewHolder.tvTitle.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                    restaurantOfferViewHolder.tvSubTitle.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                }
                else {
                    layoutParams.weight = 1;
                    layoutParams.gravity = Gravity.END;
                    restaurantOfferViewHolder.tvTitle.setLayoutParams(layoutParams);
                    restaurantOfferViewHolder.tvSubTitle.setLayoutParams(layoutParams);
                    restaurantOfferViewHolder.tvTitle.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                    restaurantOfferViewHolder.tvSubTitle.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                }
            }

        } else {
            HomeOfferViewHolder homeOfferViewHolder = (HomeOfferViewHolder) holder;
            // Home mode sets only the two texts; colour and alignment come from the home layout.
            OfferSimplify offerSimplify = objects.get(position);
            homeOfferViewHolder.tvTitle.setText(offerSimplify.title);
            homeOfferViewHolder.tvSubTitle.setText(offerSimplify.subtitle);

        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }


    /**
     * Holder for restaurant mode. It keeps the card as well as the texts because binding sets a
     * per-position background colour on the card.
     */
    protected static class RestaurantOfferViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvSubTitle;
        private CardView cvOffer;

        public RestaurantOfferViewHolder(View v) {
            super(v);

            tvTitle = v.findViewById(R.id.tvTitle);
            tvSubTitle = v.findViewById(R.id.tvSubtitle);
            cvOffer = v.findViewById(R.id.cvOffer);
        }
    }

    /**
     * Holder for home mode, with only the title and subtitle views.
     */
    protected static class HomeOfferViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvSubTitle;

        public HomeOfferViewHolder(View v) {
            super(v);

            tvTitle = v.findViewById(R.id.tvTitle);
            tvSubTitle = v.findViewById(R.id.tvSubtitle);
        }
    }
}
