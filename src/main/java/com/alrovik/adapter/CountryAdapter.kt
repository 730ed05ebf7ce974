/*
 * Lists countries in a RecyclerView, bolding the one whose smallName matches selectedCountry,
 * ignoring case, and showing its selectedImage, while the other rows use the normal typeface and
 * their plain image. A tap stores that country's smallName in selectedCountry and passes the
 * position and country to the listener. The adapter doesn't rebind itself after a tap, so the
 * highlight moves only when the caller refreshes the list.
 */
package com.alrovik.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alrovik.R
import com.alrovik.data.model.Country
import com.alrovik.interface_.RecyclerViewItemClickListener

import java.util.ArrayList

class CountryAdapter(private val countries: ArrayList<Country>, var selectedCountry:String?,private val recyclerViewItemClickListener : RecyclerViewItemClickListener)
    : RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : CountryViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_country,parent,false)
        return CountryViewHolder(v)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = countries[position]
        holder.tvCountry.text = country.name
        // A null selectedCountry leaves every row unhighlighted.
        if(selectedCountry!=null && country.smallName.equals(selectedCountry, ignoreCase = true)){
            holder.tvCountry.setTypeface(holder.tvCountry.typeface, Typeface.BOLD);
            // A resource id of 0 or less hides the icon instead of setting an image.
            if(country.selectedImage>0) {
                holder.ivCountry.setImageResource(country.selectedImage)
                holder.ivCountry.visibility = View.VISIBLE
            }else{
                holder.ivCountry.visibility = View.GONE
            }
        }else{
            // Typeface.create with NORMAL clears any bold style that a recycled holder still
            // carries.
            holder.tvCountry.setTypeface(Typeface.create(holder.tvCountry.typeface, Typeface.NORMAL));
            if(country.image>0) {
                holder.ivCountry.setImageResource(country.image)
                holder.ivCountry.visibility = View.VISIBLE
            }else{
                holder.ivCountry.visibility = View.GONE
            }
        }
        holder.llCountry.setOnClickListener {
            // The new selection is stored without notifying the adapter, so the bold row changes
            // only on the next rebind.
            selectedCountry = country.smallName
            recyclerViewItemClickListener.onItemClick(position, country)
        }

    }

    override fun getItemCount(): Int {
        return countries.size
    }

    /**
     * Caches the row's views once per inflated item.
     */
    class CountryViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView){

        val llCountry: LinearLayout = itemView.findViewById(R.id.llCountry)
        private val view: View = itemView.findViewById(R.id.view)
        val tvCountry: TextView = itemView.findViewById(R.id.tvCountry)
        val ivCountry: ImageView = itemView.findViewById(R.id.ivCountryMap)
    }


}
