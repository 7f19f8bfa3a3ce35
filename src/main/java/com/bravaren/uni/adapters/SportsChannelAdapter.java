/*
 * Binds a list of Canal objects to sports channel cards in a RecyclerView. Each card shows the
 * channel's name, its icon, and the current and next programme taken from an EPG map keyed by EPG
 * channel id. onBindViewHolder fills each card and calls updateEpgInfo, which picks events by
 * comparing the device clock with each event's start and stop times. A card is highlighted when
 * its channel id matches canalAtualId or when it holds focus, so setCanalAtualId, setEpgMap and
 * setCanais each redraw every row. Clicks and focus changes go to optional listeners along with
 * the bound Canal and its adapter position.
 */
package com.bravaren.uni.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bravaren.uni.ConteudoCache;
import com.bravaren.uni.R;
import com.bravaren.uni.models.Canal;
import com.bravaren.uni.models.EpgEvent;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SportsChannelAdapter extends RecyclerView.Adapter<SportsChannelAdapter.SportsChannelViewHolder> {

    /**
     * Shared display strings for updateEpgInfo, read only by fixed index: 0 means no current
     * programme, 1 means no EPG info, 2 and 3 are the closing and opening brackets around a start
     * time, and 4 is the prefix for the next programme.
     */
    private static String[] epgMessages;
    private List<Canal> channelList;
    private Context context;
    /**
     * Keys are EPG channel ids as returned by Canal.getEpgChannelId, not Canal ids. Values are
     * that channel's events in any order, since updateEpgInfo scans all of them.
     */
    private Map<String, List<EpgEvent>> epgMap; // Mapa para EPG
    private OnChannelClickListener clickListener;
    private OnChannelFocusListener focusListener;
    /**
     * Compared against Canal.getId; while null, no card gets the playing highlight.
     */
    private String canalAtualId = null; // Para rastrear o canal em reprodução

    public interface OnChannelClickListener {
        void onChannelClick(Canal canal, int position);
    }

    public interface OnChannelFocusListener {
        void onChannelFocus(Canal canal, int position);
    }

    public static class SportsChannelViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        ImageView imageViewChannelIcon;
        TextView textViewChannelName;
        TextView textViewCurrentProgram;
        TextView textViewNextProgram;

        public SportsChannelViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view_channel);
            imageViewChannelIcon = itemView.findViewById(R.id.imageViewChannelIcon);
            textViewChannelName = itemView.findViewById(R.id.textViewChannelName);
            textViewCurrentProgram = itemView.findViewById(R.id.textViewCurrentProgram);
            textViewNextProgram = itemView.findViewById(R.id.textViewNextProgram);
        }
    }

    /**
     * Keeps the caller's list object itself, so setCanais later clears and refills that same list.
     * The EPG map starts as whatever ConteudoCache.mapEpgEventos holds at construction time;
     * reassigning that static field later does not reach this adapter, and only setEpgMap does.
     */
    public SportsChannelAdapter(Context context, List<Canal> channelList, OnChannelClickListener clickListener) {
        this.context = context;
        this.channelList = channelList;
        this.clickListener = clickListener;
        this.epgMap = ConteudoCache.mapEpgEventos;
    }

    public void setOnChannelFocusListener(OnChannelFocusListener listener) {
        this.focusListener = listener;
    }

    /**
     * Replaces the contents in place and redraws every row, so the list given to the constructor
     * must be mutable.
     */
    public void setCanais(List<Canal> channels) {
        this.channelList.clear();
        this.channelList.addAll(channels);
        notifyDataSetChanged();
    }

    public void setEpgMap(Map<String, List<EpgEvent>> newEpgData) { // Método para definir o mapa EPG
        this.epgMap = newEpgData;
        notifyDataSetChanged();
    }

    /**
     * Objects.equals treats two nulls as equal, so repeating the same id, or clearing an id that
     * is already null, skips the full redraw.
     */
    public void setCanalAtualId(String canalId) { // Método para definir o ID do canal atual
        if (!Objects.equals(this.canalAtualId, canalId)) {
            this.canalAtualId = canalId;
            notifyDataSetChanged(); // Notifica para atualizar a cor de fundo
        }
    }

    @NonNull
    @Override
    public SportsChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_channel_card_sports, parent, false);
        return new SportsChannelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SportsChannelViewHolder holder, int position) {

        Canal canal = channelList.get(position);
        holder.textViewChannelName.setText(canal.getNome());

        // Carregar o ícone do canal com Glide
        if (canal.getIcone() != null && !canal.getIcone().isEmpty()) {
            Glide.with(context)
                    .load(canal.getIcone())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_launcher)
                    .error(R.drawable.ic_launcher)
                    .into(holder.imageViewChannelIcon);
        } else {
            holder.imageViewChannelIcon.setImageResource(R.drawable.ic_launcher); // Ícone padrão
        }
        // Every bind resets both EPG lines before filling them, so a recycled card never keeps
        // another channel's programmes.
        updateEpgInfo(holder.textViewCurrentProgram, holder.textViewNextProgram, canal.getEpgChannelId());

        // A card is highlighted if it is the playing channel or if its view already holds focus
        // when rebound, which keeps the focused card highlighted after notifyDataSetChanged.
        boolean isCurrentPlaying = canalAtualId != null && canalAtualId.equals(canal.getId());
        boolean hasFocus = holder.itemView.hasFocus();

        if (isCurrentPlaying || hasFocus) {
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.selected_channel_background)); // Use a mesma cor de seleção/foco
        } else {
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.default_channel_background)); // Cor padrão se não estiver selecionado
        }

        // The handler captures this bind's canal and position and is replaced on every rebind, so
        // a recycled card reports the channel it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onChannelClick(canal, position);
                }
            }
        });

        // Adicionar listener de foco para feedback visual (opcional para cards)
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus always highlights the card and reports the channel. Losing focus
                // keeps the highlight only for the playing channel, the same rule used at bind
                // time.
                if (hasFocus) {
                    holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.selected_channel_background));
                    if (focusListener != null) {
                        focusListener.onChannelFocus(canal, position);
                    }
                } else {
                    // Apenas remove o destaque se não for o canal atualmente reproduzido

                    if (!(canalAtualId != null && canalAtualId.equals(canal.getId()))) {
                       holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.default_channel_background));
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return channelList.size();
    }

    /**
     * Sets the defaults first, with the no-programme text and the next line hidden. It returns
     * early when there is no map, no id, or no events for the id, which leaves those defaults
     * showing.
     */
    private void updateEpgInfo(TextView currentProgramTv, TextView nextProgramTv, String epgId) {
        currentProgramTv.setText(epgMessages[0]);
        nextProgramTv.setText(epgMessages[1]);
        nextProgramTv.setVisibility(View.GONE);

        if (this.epgMap == null || epgId == null || this.epgMap.isEmpty()) {
            return;
        }

        List<EpgEvent> eventsForChannel = this.epgMap.get(epgId);

        if (eventsForChannel == null || eventsForChannel.isEmpty()) {
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();
        EpgEvent currentProgram = null;
        EpgEvent nextProgram = null;

        // Current is the last event in list order with start <= now < stop, and next is the event
        // with the earliest start after now. For example, with now at 10:00 and events
        // 09:00-11:00, 11:00-12:00 and 13:00-14:00, current is 09:00-11:00 and next is
        // 11:00-12:00. An event that ended before now matches neither branch.
        for (EpgEvent event : eventsForChannel) {
            if (currentTimeMillis >= event.getStartTimeMillis() && currentTimeMillis < event.getStopTimeMillis()) {
                currentProgram = event;
            } else if (currentTimeMillis < event.getStartTimeMillis()) {
                if (nextProgram == null || event.getStartTimeMillis() < nextProgram.getStartTimeMillis()) {
                    nextProgram = event;
                }
            }
        }
        // Index 2 is the closing bracket and index 3 the opening one, so each line reads
        // title(start time) with no space before the bracket.
        String closeParen = epgMessages[2];
        String openParen = epgMessages[3];

        if (currentProgram != null) {
            // The shown time comes from the raw start string through formatHora, not from
            // getStartTimeMillis.
            String formattedTime = formatHora(currentProgram.getStart());
            currentProgramTv.setText(currentProgram.getTitle() + openParen + formattedTime + closeParen);
        }

        // The next line becomes visible only here, so without an upcoming event it stays hidden
        // and its default text is never seen.
        if (nextProgram != null) {
            String formattedTime = formatHora(nextProgram.getStart());
            nextProgramTv.setText(epgMessages[4] + nextProgram.getTitle() + openParen + formattedTime + closeParen);
            nextProgramTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns "" for null or for strings shorter than 12 characters. Otherwise it wraps the raw
     * start in a throwaway EpgEvent, used as both start and stop, and returns its getStartHour, so
     * the time format is whatever EpgEvent defines.
     */
    private static String formatHora(String rawStart) {
        if (rawStart != null && rawStart.length() >= 12) {
            EpgEvent epgEvent = new EpgEvent(rawStart, rawStart, "", "",  "");
            return epgEvent.getStartHour();
        }

        return "";
    }

    static {
        // Index order must match the indexes read in updateEpgInfo.
        epgMessages = new String[]{"Sem programa agora.",
                "Sem informações EPG.",")","(","Próximo:"};
    }

}
