/*
 * Lets the user choose which content categories to block behind a four-character password kept in
 * the "prefs" shared preferences. onCreateDialog inflates the layout and wires the buttons.
 * loadCategoriesAndSetupUI then merges channel, film and series categories from ConteudoCache and
 * picks a mode: with no stored password the list shows at once, and with one it stays hidden.
 * handleSave either stores the first password along with the selection, or checks the password,
 * reveals the list and rebinds the save button so the next tap stores the edited set. Each
 * successful save notifies the optional listener and dismisses the dialog.
 */
package com.bravaren.uni.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravaren.uni.ConteudoCache;
import com.bravaren.uni.R;
import com.bravaren.uni.adapters.CategorySelectionAdapter;
import com.bravaren.uni.models.Categoria;
import com.bravaren.uni.models.CategoriaFilme;
import com.bravaren.uni.models.CategoriaSerie;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CategoryBlockerDialog extends DialogFragment {

    /**
     * View references are bound in onCreateDialog and read again by handleSave, so they are only
     * usable after the dialog has been built.
     */
    private RecyclerView recyclerViewCategoriesToBlock;
    private EditText etPassword;
    private Button btnCancel, btnSave;
    private TextView tvPasswordPrompt;
    private TextView tvSelectCategories;

    /**
     * A new adapter is created each time the list is shown, and handleSave reads the selected IDs
     * from whichever adapter is current.
     */
    private CategorySelectionAdapter adapter;

    // Usando a lista de Categoria para exibição
    private List<Categoria> allCategories;

    /**
     * Shared by all instances and filled once by the static initializer. Methods read it by fixed
     * index: 0 to 2 are the preference file name and keys, 7 and 8 are the "favorites" and "all"
     * category IDs, and the rest are toast, prompt and button texts.
     */
    private static String[] stringTable;
    private static String PREFS_NAME;
    private static String KEY_BLOCK_PASSWORD;
    private static String KEY_BLOCKED_CATEGORIES;
    static {
        // Each entry is copied to the same index of a 13-slot table, so a text's position here is
        // the index the methods later pass to Array.get.
        String[] source = {
                /* "prefs" */ "prefs",
                /* "block_password" */ "block_password",
                /* "blocked_categories" */ "blocked_categories",
                /* "A senha deve ter 4 dígitos." */ "A senha deve ter 4 dígitos.",
                /* "Salvar Alterações" */ "Salvar Alterações",
                /* "Senha incorreta." */ "Senha incorreta.",
                /* "Categorias bloqueadas e senha salvas!" */ "Categorias bloqueadas e senha salvas!",
                /* "favorites" */ "favorites",
                /* "all" */ "all",
                /* "Nenhuma categoria disponível para bloqueio." */ "Nenhuma categoria disponível para bloqueio.",
                /* "Digite a senha para gerenciar as categorias bloqueadas:" */ "Digite a senha para gerenciar as categorias bloqueadas:",
                /* "Defina uma senha de 4 dígitos para proteger as categorias:" */ "Defina uma senha de 4 dígitos para proteger as categorias:",
                /* "Alterações de bloqueio salvas!" */ "Alterações de bloqueio salvas!"
        };

        String[] table = new String[13];
        table[11] = source[11];
        table[9] = source[9];
        table[3] = source[3];
        table[10] = source[10];
        table[0] = source[0];
        table[1] = source[1];
        table[7] = source[7];
        table[2] = source[2];
        table[4] = source[4];
        table[6] = source[6];
        table[5] = source[5];
        table[12] = source[12];
        table[8] = source[8];

        stringTable = table;

        // The preference file name and its two keys are read from indexes 0 to 2 once, so every
        // read and write below uses the same names.
        PREFS_NAME = Array.get(stringTable, 0).toString();
        KEY_BLOCK_PASSWORD = Array.get(stringTable, 1).toString();
        KEY_BLOCKED_CATEGORIES = Array.get(stringTable, 2).toString();
    }

    // Listener notificado quando as categorias bloqueadas são salvas
    public interface OnBlockCategoriesListener {
        /**
         * Receives the IDs selected in the adapter when a save succeeds, whether on first setup or
         * on a later edit.
         */
        void onCategoriesBlocked(Set<String> blockedCategoryIds);
    }

    private OnBlockCategoriesListener listener;

    /**
     * The listener is optional; both save paths check it for null before calling it.
     */
    public void setOnBlockCategoriesListener(OnBlockCategoriesListener listener) {
        this.listener = listener;
    }

    public static CategoryBlockerDialog newInstance() {
        return new CategoryBlockerDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.CustomAlertDialog_Dark);

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_category_blocker, null);
        builder.setView(view);

        // 1. Vinculação dos Componentes (FindViewById)
        recyclerViewCategoriesToBlock = view.findViewById(R.id.recyclerViewCategoriesToBlock);
        etPassword = view.findViewById(R.id.etPassword);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnSave = view.findViewById(R.id.btnSave);
        tvPasswordPrompt = view.findViewById(R.id.tvPasswordPrompt);

        tvSelectCategories = view.findViewById(R.id.tvSelectCategories);

        // The layout manager is set before loadCategoriesAndSetupUI so that the adapter it may
        // attach can lay out its rows.
        recyclerViewCategoriesToBlock.setLayoutManager(new LinearLayoutManager(getContext()));

        // 2. Carregar Categorias e Bloqueios Salvos
        loadCategoriesAndSetupUI();

        // 3. Configurar Listeners
        btnCancel.setOnClickListener(v -> dismiss());

        // After a correct password, handleSave replaces this click listener, which switches the
        // button from checking the password to saving the selection.
        btnSave.setOnClickListener(v -> handleSave());

        return builder.create();
    }

    /**
     * Builds allCategories with channel categories first, then film and series categories whose
     * IDs are not yet present, so for a shared ID the first source's name is kept. For example, a
     * film category "10" followed by a series category "10" yields one entry with the film's name.
     */
    private void loadCategoriesAndSetupUI() {
        allCategories = new ArrayList<>();
        // Channel categories are added as given, with no ID filtering and no de-duplication.
        if (ConteudoCache.listaCategoriasCanais != null) allCategories.addAll(ConteudoCache.listaCategoriasCanais);
        if (ConteudoCache.listaCategoriasFilmes != null) {
            String favoritesId = Array.get(stringTable, 7).toString();
            final String allId = Array.get(stringTable, 8).toString();

            for(CategoriaFilme catFilm : ConteudoCache.listaCategoriasFilmes){
                // The "all" and "favorites" pseudo-categories are skipped so they never appear as
                // blockable entries.
                if (!allId.equals(catFilm.getId()) && !favoritesId.equals(catFilm.getId())) {
                    // A linear scan over the list built so far, so each film or series ID is added
                    // at most once.
                    if (allCategories.stream().noneMatch(c -> c.getId().equals(catFilm.getId()))) {
                        allCategories.add(new Categoria(catFilm.getId(), catFilm.getNome()));
                    }
                }
            }
        }
        if (ConteudoCache.listaCategoriasSeries != null) {
            String favoritesId = Array.get(stringTable, 7).toString();
            final String allId = Array.get(stringTable, 8).toString();

            for(CategoriaSerie catSerie : ConteudoCache.listaCategoriasSeries){
                if (!allId.equals(catSerie.getId()) && !favoritesId.equals(catSerie.getId())) {
                    if (allCategories.stream().noneMatch(c -> c.getId().equals(catSerie.getId()))) {
                        allCategories.add(new Categoria(catSerie.getId(), catSerie.getNome()));
                    }
                }
            }
        }

        // With nothing to show, the user is told and the dialog closes before the password step is
        // reached.
        if (allCategories.isEmpty()) {
            Toast.makeText(getContext(), Array.get(stringTable, 9).toString(), Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }

        // A missing or empty password string means no password has been set, and that selects
        // setup mode below.
        SharedPreferences prefs = requireActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String savedPassword = prefs.getString(KEY_BLOCK_PASSWORD, null);

        // Carrega todos os IDs bloqueados salvos
        Set<String> currentBlockedCategories = prefs.getStringSet(KEY_BLOCKED_CATEGORIES, new HashSet<>());

        // In setup mode the list is shown at once with the stored blocked IDs preselected.
        // Otherwise only the prompt and the password field stay visible until handleSave checks
        // the entry.
        if (savedPassword == null || savedPassword.isEmpty()) {
            // Modo 1: Configuração Inicial
            tvPasswordPrompt.setText(Array.get(stringTable, 11).toString());
            tvSelectCategories.setVisibility(View.VISIBLE);
            recyclerViewCategoriesToBlock.setVisibility(View.VISIBLE);

            // Inicializa o adapter com a lista carregada
            adapter = new CategorySelectionAdapter(allCategories, currentBlockedCategories);
            recyclerViewCategoriesToBlock.setAdapter(adapter);

        } else {
            // Modo 2: Senha Salva - Requer autenticação para mostrar a lista com o estado salvo
            tvPasswordPrompt.setText(Array.get(stringTable, 10).toString());
            tvSelectCategories.setVisibility(View.GONE);
            recyclerViewCategoriesToBlock.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on the stored password: none means first setup, a match unlocks editing, and
     * anything else is rejected. The entered text is trimmed and must be exactly four characters
     * in every mode, so an entry of the wrong length never reaches the comparison.
     */
    private void handleSave() {
        String enteredPassword = etPassword.getText().toString().trim();
        SharedPreferences prefs = requireActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String savedPassword = prefs.getString(KEY_BLOCK_PASSWORD, null);

        // Only the length is checked, not whether the characters are digits. For example, " 12345
        // " trims to five characters and is refused, while "ab12" passes.
        if (enteredPassword.length() != 4) {
            Toast.makeText(getContext(), Array.get(stringTable, 3).toString(), Toast.LENGTH_SHORT).show();
            return;
        }

        // First setup relies on the adapter created in loadCategoriesAndSetupUI, since the list is
        // already visible in this mode.
        if (savedPassword == null || savedPassword.isEmpty()) {
            // Primeira configuração (Salvar nova senha e seleção inicial)
            prefs.edit()
                    .putString(KEY_BLOCK_PASSWORD, enteredPassword)
                    // Salva o conjunto inicial de IDs bloqueados selecionados
                    .putStringSet(KEY_BLOCKED_CATEGORIES, adapter.getSelectedCategoryIds())
                    .apply();

            Toast.makeText(getContext(), Array.get(stringTable, 6).toString(), Toast.LENGTH_SHORT).show();

            if (listener != null) {
                // The listener gets the IDs read again from the adapter rather than the set just
                // written.
                listener.onCategoriesBlocked(adapter.getSelectedCategoryIds());
            }
            dismiss();

        } else if (enteredPassword.equals(savedPassword)) {
            // Senha correta - Mostrar lista para edição
            tvPasswordPrompt.setVisibility(View.GONE);
            // Hiding the password field after a match leaves only the list. The next tap goes to
            // the listener installed below, not to handleSave.
            etPassword.setVisibility(View.GONE);
            tvSelectCategories.setVisibility(View.VISIBLE);
            recyclerViewCategoriesToBlock.setVisibility(View.VISIBLE);

            // Carrega o conjunto de IDs bloqueados salvos
            Set<String> currentBlockedCategories = prefs.getStringSet(KEY_BLOCKED_CATEGORIES, new HashSet<>());

            // Inicializa o adapter com a lista carregada
            adapter = new CategorySelectionAdapter(allCategories, currentBlockedCategories);
            recyclerViewCategoriesToBlock.setAdapter(adapter);

            btnSave.setText(Array.get(stringTable, 4).toString());
            // Replacing the click listener makes the next tap skip handleSave and write only the
            // blocked-category set, so the stored password stays unchanged.
            btnSave.setOnClickListener(v -> {
                // Lógica para salvar edições subsequentes
                prefs.edit()
                        // Salva o conjunto de IDs selecionados
                        .putStringSet(KEY_BLOCKED_CATEGORIES, adapter.getSelectedCategoryIds())
                        .apply();

                Toast.makeText(getContext(), Array.get(stringTable, 12).toString(), Toast.LENGTH_SHORT).show();

                if (listener != null) {
                    listener.onCategoriesBlocked(adapter.getSelectedCategoryIds());
                }
                dismiss();
            });

        } else {
            // Senha incorreta
            Toast.makeText(getContext(), Array.get(stringTable, 5).toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
