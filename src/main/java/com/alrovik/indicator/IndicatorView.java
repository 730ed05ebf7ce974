/*
 * Compound view that inflates a layout holding a RecyclerView and drives an
 * IndicatorRecyclerAdapter through a label list that both share. XML attributes give the active
 * item, label visibility and item count, and initViews fills the list with placeholder labels.
 * Public setters change a field and call invalidate, which rebuilds a GridLayoutManager with one
 * column per item, copies activeItem and showText into the adapter and rebinds every row. Only the
 * two constructors that take an AttributeSet call initViews.
 */
package com.alrovik.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.R;

import java.util.ArrayList;

public class IndicatorView extends LinearLayout {

    /*
     Member Variables
     */
    LinearLayout layout_2 = null;
    private RecyclerView rvIndicator;
    private IndicatorRecyclerAdapter adapter;
    /**
     * Number of highlighted steps, handed to adapter.activePosition; 2 of 3 until attributes or
     * setters change it.
     */
    private int activeItem=2;
    private int totalItems=3;
    private boolean showText;
    /**
     * The same instance the adapter holds, so it is edited in place and never reassigned.
     */
    private ArrayList<String> texts =new ArrayList<>();

    /**
     * Constructor
     *
     * @param context (Context)
     */
    public IndicatorView(Context context) {
        super(context);
    }

    /**
     * Constructor
     *
     * @param context (Context)
     * @param attrs   (attrs)
     */
    public IndicatorView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context  (context)
     * @param attrs    (attrs)
     * @param defStyle (defStyle)
     */
    public IndicatorView(final Context context, final AttributeSet attrs,
                         final int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    /**
     * This method initializes all views
     *
     * @param context Context
     * @param attrs   AttributeSet View
     */
    private void initViews(final Context context, final AttributeSet attrs) {
        final TypedArray typeArray = context.obtainStyledAttributes(attrs,
            R.styleable.IndicatorView, 0, 0);

        // Attribute defaults are 2, true and 3; the label flag defaults to true here even though
        // the field starts false.
        activeItem=typeArray.getInt(R.styleable.IndicatorView_active_item,2);
        showText=typeArray.getBoolean(R.styleable.IndicatorView_show_texts,true);
        totalItems=typeArray.getInt(R.styleable.IndicatorView_total_items,3);

        // Clamps the highlight count to the item count: active_item 5 with total_items 3 becomes
        // 3, highlighting all three.
        if(activeItem>totalItems)
            activeItem=totalItems;

        final LayoutInflater layoutInflator = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With attachToRoot true, inflate returns the parent, so layout_2 is this view itself, and
        // the cast holds because IndicatorView is a LinearLayout.
        layout_2 =
                (LinearLayout) layoutInflator.inflate(R.layout.indicator_view,
                        this, true);

        rvIndicator=layout_2.findViewById(R.id.rvIndicators);
        adapter=new IndicatorRecyclerAdapter(texts);
        rvIndicator.setAdapter(adapter);

        // Adds totalItems placeholders: a total of 3 gives "Name 1", "Name 2", "Name 3" and a
        // three-column grid.
        for(int i=1;i<=totalItems;i++){
            addItem();
        }

        // showText is not copied here; the adapter picks it up when invalidate runs.
        adapter.activePosition=activeItem;
        adapter.notifyDataSetChanged();
        // Released only after every attribute has been read; the array must not be used after
        // this.
        typeArray.recycle();
    }

    /**
     * Each call, including any made by the framework, replaces the layout manager with totalItems
     * columns and rebinds all rows with the current fields.
     */
    @Override
    public void invalidate() {
        super.invalidate();
        rvIndicator.setLayoutManager(new GridLayoutManager(getContext(), totalItems));
        adapter.activePosition=activeItem;
        adapter.showText=showText;
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies into the existing list instead of swapping the reference, because the adapter holds
     * that instance; totalItems then follows the new size. An empty list gives a span count of
     * zero, which GridLayoutManager rejects.
     */
    public void setTexts(ArrayList<String> texts){
        this.texts.clear();
        this.texts.addAll(texts);
        totalItems=this.texts.size();
        invalidate();
    }

    public int getCurrentItem(){
        return activeItem;
    }

    /**
     * Not range-checked; 0 highlights nothing and the list size highlights every step.
     */
    public void setCurrentItem(int item){
        activeItem=item;
        invalidate();
    }

    public void setShowText(boolean showText){
        this.showText=showText;
        invalidate();
    }

    /**
     * This method will add 1 item to Indicator
     */
    private void addItem(){
        // The label number comes from the new size: with 3 items the next one is "Name 4"; the
        // grid is rebuilt so columns match.
        texts.add("Name "+(texts.size()+1));
        rvIndicator.setLayoutManager(new GridLayoutManager(getContext(), texts.size()));
        adapter.notifyDataSetChanged();
    }

    /**
     * This method will remove the last item from Indicator
     */
    private void removeItem(){
        // When every step is highlighted, the count drops with the list: 4 of 4 becomes 3 of 3
        // after removal.
        if(adapter.activePosition==texts.size()){
            adapter.activePosition--;
        }
        texts.remove(texts.size()-1);
        rvIndicator.setLayoutManager(new GridLayoutManager(getContext(), texts.size()));
        adapter.notifyDataSetChanged();
    }

    /**
     * This method will move the active position 1 item forward
     */
    private void selectNext(){
        // Keeps activePosition within 0..size. These helpers change only the adapter field, so the
        // next invalidate resets it to activeItem.
        if(adapter.activePosition<texts.size()){
            adapter.activePosition++;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * This method will move the active position 1 item back
     */
    private void selectPrev(){
        // Stops at zero, where no row is highlighted.
        if(adapter.activePosition>0){
            adapter.activePosition--;
            adapter.notifyDataSetChanged();
        }
    }
}
