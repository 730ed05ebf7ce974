package com.alrovik.data.model;

import androidx.annotation.Nullable;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Objects;

public class Cuisine {


    @PrimaryKey(autoGenerate = true)
    public int id;

    public String cuisine_id;

    public String name,
            image_url,
            cuisine_seo,
            cuisine_image,
            cuisine_name,
            image,
            status,
            delete_status;

    @Ignore
    public boolean isSelected = false;

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Cuisine cuisines = (Cuisine) o;
        // Objects that were never saved all keep id 0, so any two of them compare equal.
        return id == cuisines.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
