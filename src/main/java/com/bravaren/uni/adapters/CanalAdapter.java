/*
 * Binds a list of channels to the rows of a RecyclerView. Each row shows the channel's number,
 * name, logo, the EPG programme on air or the next one, and a play animation on the current
 * channel. Colors come from BaseConfig's dynamic color strings plus a favorite color, and the
 * current channel wins over favorites. Favorites live as a string set in private SharedPreferences
 * and are toggled by a long press, while clicks and focus gains go to the two listener interfaces.
 * The current channel id is kept in the adapter, and callers replace the list, EPG map or compact
 * flag through setters that redraw every row.
 */
package com.bravaren.uni.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bravaren.uni.BaseConfig;
import com.bravaren.uni.R;
import com.bravaren.uni.models.Canal;
import com.bravaren.uni.models.EpgEvent;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

public class CanalAdapter extends RecyclerView.Adapter<CanalAdapter.ViewHolder> {

    private List<Canal> canais;
    /**
     * Maps an EPG channel id, not the channel id, to that channel's programmes; a missing entry or
     * a null map shows the no-data texts.
     */
    private Map<String, List<EpgEvent>> epgMap;
    private OnCanalClick listener;
    private OnCanalFocusListener focusListener;
    /**
     * Id of the channel being played; null means no row gets the current-channel highlight or play
     * animation.
     */
    private String canalAtualId = null;
    private boolean modoCompacto = false;

    public interface OnCanalClick {
        void onClick(Canal canal, int position);
    }

    public interface OnCanalFocusListener {
        void onCanalFocus(Canal canal, int position);
    }

    /**
     * The list and map are kept by reference; a null list gives zero rows and a null map makes
     * every row show the no-EPG texts.
     */
    public CanalAdapter(List<Canal> canais, Map<String, List<EpgEvent>> epgMap, OnCanalClick listener) {
        this.canais = canais;
        this.epgMap = epgMap;
        this.listener = listener;
    }

    public void setModoCompacto(boolean compacto) {
        this.modoCompacto = compacto;
        notifyDataSetChanged();
    }

    public void setOnCanalFocusListener(OnCanalFocusListener listener) {
        this.focusListener = listener;
    }

    /**
     * The reference is stored without copying and every row is redrawn; later changes to the same
     * list need their own notify call.
     */
    public void setCanais(List<Canal> canais) {
        this.canais = canais;
        notifyDataSetChanged();
    }

    public void setEpgMap(Map<String, List<EpgEvent>> epgMap) {
        this.epgMap = epgMap;
        notifyDataSetChanged();
    }

    /**
     * Refreshes only the two affected rows: the old row is looked up before the id changes so it
     * loses its highlight, then the new row gains it. For example, moving from position 3 to 7
     * rebinds rows 3 and 7; an id not in the list, or null, yields -1 and is skipped, and setting
     * the same id again does nothing.
     */
    public void setCanalAtualId(String id) {
        if (!Objects.equals(this.canalAtualId, id)) {
            int oldPosition = getPositionForCanalId(this.canalAtualId);
            if (oldPosition != -1) {
                notifyItemChanged(oldPosition);
            }
            this.canalAtualId = id;
            int newPosition = getPositionForCanalId(this.canalAtualId);
            if (newPosition != -1) {
                notifyItemChanged(newPosition);
            }
        }
    }

    /**
     * Linear scan returning the first index whose channel id equals canalId, or -1 for a null id
     * or no match.
     */
    private int getPositionForCanalId(String canalId) {
        if (canalId == null) return -1;
        for (int i = 0; i < canais.size(); i++) {
            if (canais.get(i).getId().equals(canalId)) {
                return i;
            }
        }
        return -1;
    }

    public List<Canal> getCanais() {
        return canais;
    }

    /**
     * Returns -1 when the id or the list is null, otherwise the first match, so duplicate ids
     * resolve to the earliest row.
     */
    public int findPositionById(String channelId) {
        if (channelId == null || canais == null) return -1;
        for (int i = 0; i < canais.size(); i++) {
            Canal canal = canais.get(i);
            if (channelId.equals(canal.getId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false because RecyclerView adds the view itself; passing parent still
        // applies the layout params from the XML.
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_canal, parent, false);
        // Made focusable so focus can land on each row, which triggers the focus listener set in
        // onBindViewHolder.
        v.setFocusable(true);
        v.setClickable(true);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Canal canal = canais.get(position);

        // Define o número do canal (ID)
        holder.txtNumeroCanal.setText(canal.getId());
        // Garante que a cor do número do canal seja a normal
        holder.txtNumeroCanal.setTextColor(Color.parseColor(BaseConfig.dynamicNormalTextColor));
        holder.txtNome.setText(canal.getNome());

        // Favorites are reread on every bind, so after a long press writes the set and rebinds the
        // row, the new state shows; an empty set is the default when nothing was saved.
        SharedPreferences prefs = holder.itemView.getContext().getSharedPreferences(uiStrings[6], Context.MODE_PRIVATE);
        Set<String> favoritos = prefs.getStringSet(uiStrings[2], new HashSet<>());

        boolean isFavorito = favoritos.contains(canal.getId());
        
        // A cor do NOME (txtNome) depende do estado de seleção e favoritismo.
        if (canalAtualId != null && canalAtualId.equals(canal.getId())) { // Canal atual
            holder.txtNome.setTextColor(Color.parseColor(BaseConfig.dynamicHighlightColor));
        } else if (isFavorito) { // Canal favorito (e não selecionado)
            holder.txtNome.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.yellow_favorite));
        } else { // Comportamento padrão para outros canais
            holder.txtNome.setTextColor(Color.parseColor(BaseConfig.dynamicNormalTextColor));
        }

        // Define se o item está selecionado (reproduzindo)
        holder.itemView.setSelected(canalAtualId != null && canalAtualId.equals(canal.getId()));

        // Lógica para a animação de 'play'
        if (holder.itemView.isSelected()) { // Canal atual
            // The GIF is loaded only for the selected row; the else branch clears Glide's request
            // so a recycled holder does not keep animating for another channel.
            holder.ivPlayAnimation.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext())
                    .asGif()
                    .load(R.drawable.channel_play)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(holder.ivPlayAnimation);
        } else {
            holder.ivPlayAnimation.setVisibility(View.GONE);
            Glide.with(holder.itemView.getContext()).clear(holder.ivPlayAnimation);
        }

        String urlIcone = canal.getIcone();
        // Icons are decoded at 120x120 with a 10% thumbnail shown first; DATA caching keeps the
        // original download on disk.
        if (holder.imgCanal != null && urlIcone != null && !urlIcone.isEmpty()) {
            Glide.with(holder.imgCanal.getContext())
                    .load(urlIcone)
                    .thumbnail(0.1f)
                    .override(120, 120)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.ic_launcher_foreground)
                    .error(R.drawable.ic_launcher_foreground)
                    .into(holder.imgCanal);
        } else {
            // Reset explicitly so a recycled row does not keep the previous channel's logo.
            holder.imgCanal.setImageResource(R.drawable.ic_launcher_foreground);
        }

        List<EpgEvent> programas = epgMap != null ? epgMap.get(canal.getEpgChannelId()) : null;
        EpgEvent programaAtual = null;
        EpgEvent proximoPrograma = null;
        long nowMillis = System.currentTimeMillis();

        if (programas != null && !programas.isEmpty()) {
            // Sorts in place, which reorders the list held in the map, so the scan below can stop
            // at the first event that matches.
            Collections.sort(programas, Comparator.comparingLong(EpgEvent::getStartTimeMillis));

            // Finds the first event containing now and takes its successor as next; if now falls
            // before an event, that event is next and none is current. With events 10:00-11:00 and
            // 11:00-12:00, now at 10:30 makes the first current and the second next; at 09:30 the
            // first is next only; at 12:30 neither is set. Stop time is exclusive, so at exactly
            // 11:00 the second event is current.
            for (int i = 0; i < programas.size(); i++) {
                EpgEvent evento = programas.get(i);
                long startTime = evento.getStartTimeMillis();
                long stopTime = evento.getStopTimeMillis();

                if (nowMillis >= startTime && nowMillis < stopTime) {
                    programaAtual = evento;
                    if (i + 1 < programas.size()) {
                        proximoPrograma = programas.get(i + 1);
                    }
                    break;
                } else if (nowMillis < startTime) {
                    // Primeiro programa ainda por começar
                    proximoPrograma = evento;
                    break;
                }
            }
        }
        // Separator placed between hour and title in both programme lines.
        String hyphen = uiStrings[7];
        // Definir o texto do programa atual e a cor da hora
        if (programaAtual != null) {
            String hora = programaAtual.getStartHour();
            String titulo = programaAtual.getTitle();
            String fullText = hora + hyphen + titulo;
            SpannableString spannableString = new SpannableString(fullText);

            // Cor da hora (dynamicHighlightColor)
            try {
                int horaColor = Color.parseColor(BaseConfig.dynamicHighlightColor);
                // The hour span covers [0, hora.length()) and the title span the rest, so
                // "20:00-News" colors chars 0-4 in the highlight color and 5-9, separator
                // included, in the normal color. An invalid color string makes parseColor throw
                // IllegalArgumentException, which is caught here with a fixed fallback color.
                spannableString.setSpan(new ForegroundColorSpan(horaColor), 0, hora.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IllegalArgumentException e) {
                // Fallback para vermelho se a cor for inválida
                spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, hora.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            try {
                int tituloColor = Color.parseColor(BaseConfig.dynamicNormalTextColor);
                spannableString.setSpan(new ForegroundColorSpan(tituloColor), hora.length(), fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IllegalArgumentException e) {
                spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), hora.length(), fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            holder.txtProgramaAtual.setText(spannableString);
            // Usar diretamente o prefixo YYYYMMDD da string formatada
            holder.txtDataEpg.setText(formatDataEpg(programaAtual.getStart())); // Chama formatDataEpg para programa atual
            holder.txtDataEpg.setTextColor(Color.parseColor(BaseConfig.dynamicNormalTextColor));
        } else if (proximoPrograma != null) {
            String hora = proximoPrograma.getStartHour();
            String titulo = proximoPrograma.getTitle();
            String prefix = uiStrings[8];
            // The prefix appears only when nothing is on air, and the whole line uses one color.
            String fullText = prefix + hora + hyphen + titulo;
            SpannableString spannableString = new SpannableString(fullText);

            try {
                int textoColor = Color.parseColor(BaseConfig.dynamicNormalTextColor); // Cor normal para o próximo programa
                spannableString.setSpan(new ForegroundColorSpan(textoColor), 0, fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IllegalArgumentException e) {
                spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            holder.txtProgramaAtual.setText(spannableString);
            // Usar diretamente o prefixo YYYYMMDD da string formatada
            holder.txtDataEpg.setText(formatDataEpg(proximoPrograma.getStart())); // Chama formatDataEpg para o próximo programa
            holder.txtDataEpg.setTextColor(Color.parseColor(BaseConfig.dynamicNormalTextColor));
        } else {
            // Reached when the channel has no programmes or all of them have already ended.
            holder.txtProgramaAtual.setText(uiStrings[9]);
            holder.txtProgramaAtual.setTextColor(Color.parseColor(BaseConfig.dynamicNormalTextColor));
            holder.txtDataEpg.setText(uiStrings[10]);
            holder.txtDataEpg.setTextColor(Color.parseColor(BaseConfig.dynamicNormalTextColor));
        }

        // The scan never sets both variables to the same event, so this line shows whenever a next
        // programme was found, even when the top line already shows it with the prefix; the format
        // fills title, start and stop hours, as in "próximo: News (21:00-22:00)".
        if (proximoPrograma != null && programaAtual != proximoPrograma) {
            String formattedProgram = String.format(
                Locale.getDefault(),
                uiStrings[11],
                proximoPrograma.getTitle(),
                proximoPrograma.getStartHour(),
                proximoPrograma.getStopHour()
            );
            holder.txtProgramaProximo.setText(formattedProgram);
            holder.txtProgramaProximo.setTextColor(Color.parseColor(BaseConfig.dynamicNormalTextColor));
        } else {
            // Cleared explicitly so a recycled row does not keep another channel's text.
            holder.txtProgramaProximo.setText("");
        }

        // The listener gets the Canal and position captured at this bind.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(canal, position);
            }
        });

        // The action follows isFavorito as computed at this bind: a favorite is removed, any other
        // id is added. apply writes to disk later, but the in-memory preferences already hold the
        // new set when notifyItemChanged rebinds this row, so its color updates.
        holder.itemView.setOnLongClickListener(v -> {
            SharedPreferences.Editor editor = prefs.edit();
            // The set stored at the time of the press is read, so changes made from other rows
            // stay. It must not be modified, so a copy is edited and written back.
            Set<String> novos = new HashSet<>(prefs.getStringSet(uiStrings[2], new HashSet<>()));
            if (isFavorito) {
                novos.remove(canal.getId());
            } else {
                novos.add(canal.getId());
            }
            editor.putStringSet(uiStrings[2], novos);
            editor.apply();
            notifyItemChanged(position);
            Toast.makeText(holder.itemView.getContext(),
                    isFavorito ? uiStrings[3] : uiStrings[4],
                    Toast.LENGTH_SHORT).show();
            // Returning true consumes the long press so no click follows it.
            return true;
        });

        // On focus the row is marked selected and drawn in a rounded box stroked in the highlight
        // color; losing focus keeps it selected only if it is the current channel and restores a
        // transparent background. The name color is then recomputed with the same priority as in
        // bind: current channel first, then favorite.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            v.setSelected(hasFocus || (canalAtualId != null && canalAtualId.equals(canal.getId())));
            if (hasFocus) {
                GradientDrawable background = new GradientDrawable();
                // The fill color comes from the string table; the stroke is 5 px wide and the
                // corners have a 12 px radius.
                background.setColor(Color.parseColor(uiStrings[5]));
                background.setCornerRadius(12f);
                try {
                    background.setStroke(5, Color.parseColor(BaseConfig.dynamicHighlightColor));
                } catch (IllegalArgumentException e) {
                    background.setStroke(5, Color.RED);
                }
                v.setBackground(background);
            } else {
                v.setBackgroundColor(Color.TRANSPARENT);
            }
            // A cor do NOME (txtNome) é revertida aqui
            if (isFavorito) { // Favorito (independentemente do foco ou seleção inicial deste item)
                holder.txtNome.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.yellow_favorite));
            } else {
                holder.txtNome.setTextColor(Color.parseColor(BaseConfig.dynamicNormalTextColor));
            }
            // Se este for o canal atual (baseado em canalAtualId), a cor do nome sempre será dynamicHighlightColor
            if (canalAtualId != null && canalAtualId.equals(canal.getId())) {
                holder.txtNome.setTextColor(Color.parseColor(BaseConfig.dynamicHighlightColor));
            }
            // Only focus gains are reported, with the position captured at bind.
            if (hasFocus && focusListener != null) {
                focusListener.onCanalFocus(canal, position);
            }
        });
    }

    private String formatMillisToLocalHour(long millis) {
        SimpleDateFormat sdfLocal = new SimpleDateFormat(uiStrings[1], Locale.getDefault()); // Formato HH:mm
        sdfLocal.setTimeZone(TimeZone.getDefault()); // Garante que a data/hora seja no fuso horário local do dispositivo
        return sdfLocal.format(new Date(millis));
    }

    /**
     * Reads only the first eight characters as YYYYMMDD and returns DD/MM/YYYY with uiStrings[0]
     * as separator, ignoring any time part after them; null or shorter input gives an empty
     * string.
     */
    private static String formatDataEpg(String dataInput) {
        if (dataInput == null || dataInput.length() < 8) {
            return "";
        }
        // Extrai os componentes da data YYYYMMDD
        String ano = dataInput.substring(0, 4);
        String mes = dataInput.substring(4, 6);
        String dia = dataInput.substring(6, 8);
        // Retorna no formato DD/MM/YYYY
        return dia + uiStrings[0] + mes + uiStrings[0] + ano;
    }

    /**
     * Looks up the row's child views once per inflated row so each bind avoids repeated
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCanal;
        TextView txtNumeroCanal;
        TextView txtNome;
        TextView txtProgramaAtual;
        TextView txtProgramaProximo;
        TextView txtDataEpg;
        ImageView ivPlayAnimation;

        public ViewHolder(View itemView) {
            super(itemView);
            imgCanal = itemView.findViewById(R.id.imgCanal);
            txtNumeroCanal = itemView.findViewById(R.id.txtNumeroCanal);
            txtNome = itemView.findViewById(R.id.txtNomeCanal);
            txtProgramaAtual = itemView.findViewById(R.id.txtProgramaAtual);
            txtProgramaProximo = itemView.findViewById(R.id.txtProgramaProximo);
            txtDataEpg = itemView.findViewById(R.id.txtDataEpg);
            ivPlayAnimation = itemView.findViewById(R.id.iv_play_animation);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return canais != null ? canais.size() : 0;
    }

    /**
     * Texts and keys indexed by position throughout the class: 0 date separator, 1 time pattern, 2
     * favorites key, 3 and 4 toast messages, 5 focus fill color, 6 preferences file name, 7
     * hour-title separator, 8 next prefix, 9 and 10 no-programme texts, 11 next-programme format;
     * reordering entries changes every use.
     */
    private static String[] uiStrings = { "/", "HH:mm", "favoritos", "Removido dos favoritos",
        "Adicionado aos favoritos", "#000000",
        "prefs", "-",
        "Próximo:", "Sem programa agora", "Sem dados EPG",
        "próximo: %s (%s-%s)" };
}
