/*
 * Lists categories with a checkbox each and keeps a set of chosen ids that the caller reads back
 * through getSelectedCategoryIds. Rows whose id is in the fixed unselectable list are never shown.
 * Tapping the row or the checkbox flips the id's membership in the set, so the set is the one
 * source of the checked state when rows are rebound.
 */
package com.bravaren.uni.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravaren.uni.R;
import com.bravaren.uni.models.Categoria;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CategorySelectionAdapter extends RecyclerView.Adapter<CategorySelectionAdapter.CategoryViewHolder> {

    private List<Categoria> categorias;
    private Set<String> selectedCategoryIds;

    public CategorySelectionAdapter(List<Categoria> categorias, Set<String> initialSelectedCategoryIds) {
        // Both inputs are copied, so the caller's list and set are never changed. Ids in the
        // unselectable list are dropped from the rows but stay in the selected set if they were passed
        // in.
        this.categorias = new ArrayList<>(categorias);
        this.selectedCategoryIds = new HashSet<>(initialSelectedCategoryIds);
        // The static array below is set up when the class loads, so it is ready here even though
        // it is declared later.
        this.categorias.removeIf(cat ->
        Arrays.stream(unselectableCategoryIds)
               .anyMatch(id -> id.equals(cat.getId()))
            );
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_checkbox, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        Categoria categoria = categorias.get(position);
        holder.tvCategoryName.setText(categoria.getNome());
        // The checkbox state is rebuilt from the set on every bind, so recycled rows never keep
        // another row's tick.
        holder.cbSelectCategory.setChecked(selectedCategoryIds.contains(categoria.getId()));

        holder.itemView.setOnClickListener(v -> {
            // A tap on the row itself does not toggle the checkbox, so the state is flipped here
            // by hand and then mirrored into the set.
            boolean isChecked = !holder.cbSelectCategory.isChecked();
            holder.cbSelectCategory.setChecked(isChecked);
            if (isChecked) {
                selectedCategoryIds.add(categoria.getId());
            } else {
                selectedCategoryIds.remove(categoria.getId());
            }
        });

        holder.cbSelectCategory.setOnClickListener(v -> {
            // By the time this runs the checkbox has already toggled itself, so its new state is
            // read and copied into the set.
            boolean isChecked = holder.cbSelectCategory.isChecked();
            if (isChecked) {
                selectedCategoryIds.add(categoria.getId());
            } else {
                selectedCategoryIds.remove(categoria.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return categorias.size();
    }

    public Set<String> getSelectedCategoryIds() {
        // Returns the adapter's own set, so the caller sees later toggles and any change it makes
        // shows on the next bind.
        return selectedCategoryIds;
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView tvCategoryName;
        CheckBox cbSelectCategory;

        CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCategoryName = itemView.findViewById(R.id.tvCategoryName);
            cbSelectCategory = itemView.findViewById(R.id.cbSelectCategory);
        }
    }

     // Category ids that are never offered for selection
     private static String[] unselectableCategoryIds = {
             "todos", "favoritos", "scheduled"
     };
}
