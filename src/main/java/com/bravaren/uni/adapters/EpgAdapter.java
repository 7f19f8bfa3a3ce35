package com.bravaren.uni.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravaren.uni.R;
import com.bravaren.uni.models.EpgEvent;

import java.util.List;

/**
 * EPG event list. Each row shows start hour and title in one text, with only the hour coloured.
 */
public class EpgAdapter extends RecyclerView.Adapter<EpgAdapter.EpgViewHolder> {

    private final List<EpgEvent> epgEvents;
    private final OnEpgClickListener listener;

    // Interface para ações de clique
    public interface OnEpgClickListener {
        void onEpgClick(EpgEvent event);
    }

    public EpgAdapter(List<EpgEvent> epgEvents, OnEpgClickListener listener) {
        this.epgEvents = epgEvents;
        this.listener = listener;
    }

    @Override
    public EpgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Infla o XML exclusivo do evento
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_epg_event, parent, false);
        return new EpgViewHolder(v);
    }

    @Override
    public void onBindViewHolder(EpgViewHolder holder, int position) {
        EpgEvent event = epgEvents.get(position);

        // Recupera a preferência de cor salva no SharedPreferences
        Context context = holder.itemView.getContext();
        // Preferences are read on every bind, so a colour change shows on the next rebind. Reads
        // file "cores_config", key "epg_hora", and uses "#FF0000" when the key is absent.
        SharedPreferences prefs = context.getSharedPreferences(epgAdapterStringTable[0], Context.MODE_PRIVATE);
        String corEpgHexadecimal = prefs.getString(epgAdapterStringTable[1], epgAdapterStringTable[2]);

        // Cria a String combinada (06:00-Jornal)
        String textoCombinado = event.getStartHour() + epgAdapterStringTable[3] + event.getTitle();

        // Cria o efeito SpannableString
        android.text.SpannableString spannable = new android.text.SpannableString(textoCombinado);

        // For a start hour "06:00" the span covers chars 0 to 4, with end index 5 exclusive, so
        // the separator and title keep the default colour.
        try {
            // Pinta apenas o tamanho do texto que corresponde a event.getStartHour()
            spannable.setSpan(
                    new android.text.style.ForegroundColorSpan(Color.parseColor(corEpgHexadecimal)),
                    0,
                    event.getStartHour().length(),
                    android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        } catch (Exception e) {
            // Fallback para vermelho se houver erro na conversão da cor
            spannable.setSpan(
                    new android.text.style.ForegroundColorSpan(Color.RED),
                    0,
                    event.getStartHour().length(),
                    android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        // Atribui o texto fatiado com a cor dinâmica de volta ao item da lista
        holder.title.setText(spannable);
        // The hour is already part of the title text. Clearing this view stops a recycled row from
        // showing the previous event's text.
        holder.hour.setText("");
        
        // A non-null listener is required, because it is called with no check.
        holder.itemView.setOnClickListener(v -> listener.onEpgClick(event));
    }

    @Override
    public int getItemCount() {
        return epgEvents != null ? epgEvents.size() : 0;
    }

    // --- ViewHolder Específico para EPG ---
    public static class EpgViewHolder extends RecyclerView.ViewHolder {
        TextView title, hour;

        public EpgViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.epgTitle);
            hour = itemView.findViewById(R.id.epgHour);
        }
    }

     /**
      * Index 0 is the preferences file, 1 the colour key, 2 the default colour, and 3 the
      * separator between hour and title.
      */
     private static String[] epgAdapterStringTable = {
             "cores_config", "epg_hora", "#FF0000", "-"
     };
}
