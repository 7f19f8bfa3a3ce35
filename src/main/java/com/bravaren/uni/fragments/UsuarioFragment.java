/*
 * Builds an account settings screen whose cards read and write one private SharedPreferences file.
 * It shows the stored user, password, preferred player and active DNS name, and opens dialogs to
 * change the player, pick a DNS entry, block content categories or log out. Picking a non-default
 * DNS entry saves two server addresses, copies them into MyVpnService's static fields and asks for
 * VPN consent. onActivityResult then either repeats the start path or falls back to the default
 * DNS name. onCreateView must run first because every handler uses the view fields it fills.
 */
package com.bravaren.uni.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.VpnService;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.arch.core.util.strings.a2;
import androidx.arch.core.util.strings.a4;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bravaren.uni.ConteudoCache;
import com.bravaren.uni.LoginActivity;
import com.bravaren.uni.MyVpnService;
import com.bravaren.uni.R;

import java.util.Set;

/**
 * Registers itself as the listener of CategoryBlockerDialog, so onCategoriesBlocked runs when that
 * dialog reports its result.
 */
public class UsuarioFragment extends Fragment implements CategoryBlockerDialog.OnBlockCategoriesListener {

    /**
     * Ties the VPN consent screen started in startVpnService to the branch in onActivityResult;
     * results with any other request code are passed to super and otherwise ignored.
     */
    private static final int VPN_PERMISSION_REQUEST_CODE = 1001;
    private TextView tvUsuarioValue, tvPlayerPreferidoValue, tvDnsAtualValue;

    private TextView tvSenhaValue;
    private CardView cardUsuario, playerPreferidoCard, btnAtualizarListaCard, btnDeslogarCard, trocarDnsCard, btnBloqueioConteudoCard;

    private CardView faleConoscoCard;
    private TextView contactInfoTextView;
    private ImageView qrContato;

    /**
     * Java runs static initializers in textual order, so the block below must stay above the named
     * constants that read from it; moved after them, those constants would read from a null array
     * and class loading would fail.
     */
    private static String[] stringTable;

    static {
        // Every stringTable[n] in this class depends on this order, so reordering the entries
        // changes the meaning of every lookup.
        stringTable = new String[]{
                a2.bgOjyʿˎᵢʼᴵᴵˑˋˈˆˎʾᵢיˊˆﹳʾʻʽᴵʼʼʿˎᵎWVUSr(),
                a2.ztHIPﹶᴵﹳˑﹶʾʼˋﹶᵢbNPfl(),
                a2.tzTzYˏˈﹳﹳﾞʿⁱـﹳᵎPDSAd(),
                a2.bYXCVיˏʾˊʾˈﾞᴵᵎﾞᵎﹳʿˏﾞᐧˆAruyv(),
                a2.rTCRgᐧـᵔʽﹳˋˋᵎᵢⁱqcBaA(),
                a2.wapqUˑﹳʿٴˋﾞיʻʻיˈˆʽﹶʽʽˊᴵʽˆˆⁱcylpf(),
                a2.hxnmxᵔˏʽˈﾞˆʽﹳⁱـˉᵔˑʽᵔﹳˑʿNIGXc(),
                a2.gpbAhٴⁱⁱˏˉـˈˏˎיfvJTn(),
                a4.buildApiUrl(a2.PxurLᴵᵔᵔˋˏʾʻⁱᵢיᐧﹳˆᵔיˈyOTSE()),
                a2.UlEIlˊᴵⁱˉﹳיﹶﹳʽᵢrNzGH(),
                a2.jjCZwʿˏˋʾיᴵᐧᐧipidJ(),
                a2.hKtQLˈˈˊᵎᴵˏᵢˉmfGCR(),
                a2.TyuCRˑיـʿʾʾﾞـgAAjX(),
                a2.KBsfGʻˊـʿᵔᐧʾʻיʽᐧᵎʽˉdoZtq(),
                a2.QDmeyˏᵎʻʿˆיᵎﹶˎﹳˊᴵﹶʿZQevQ(),
                a2.OvdudʼـᴵʻˈˆˆˋˉˊʿﹶـᵢⁱˋʽᵎᵔʽʿCQrGA(),
                a2.nHxGVﹶˉˊᵢⁱﾞˊˉﹶᵔrUxGg(),
                a2.JthmeﹳⁱᵎᵎﾞⁱˋʿʼˏᐧᐧcGyYP(),
                a2.iuFXoⁱˏᐧʾﹶـʿˆⁱʻˊˆ_ʿᴵʾᵢᴵkOTza(),
                a2.iSchAʿٴˊʿˉיˆﹶיʿʿʻʽˋﹳˉʿKdpri(),
                a2.mkKJzˆיˎᵢﾞˉٴˎʽⁱʽʽʼʾˉיᵎᐧﾞⁱʿˋpIsZA(),
                a2.AEYfGⁱˆˈˈʿٴיⁱᐧˆᵎYExJO(),
                a2.lpJqjˏᴵᵢᵔᵔˑﾞˑᵔˆˋˏfLjDc(),
                a2.YOFFSˉˊʽʾייⁱˉﹳᵢˋʻʿˑnyCXi(),
                a2.uJCYcʽʼﾞʻٴʻʻˊˏⁱˈᐧˊﹳﹳʽuBjKJ(),
                a2.fsXKNˋˏᐧˆﹶٴˏˑיˊיٴˈٴٴˎᵢٴhQhcW(),
                a2.NJZvcˏⁱʽٴיˈˉˎـٴˆٴיٴﹶˈgXDjs(),
                a2.RCiamﾞיᴵᵔʻﾞˏˎˈـﹶʻﹶʾˏﹳmSoMF(),
                a2.QzqfoﹶﾞᵎˉʾˎᵎﾞﹳʻriHIQ(),
                a2.TSgQNˆˏᵢﾞˏʿᵢˉʿʾﹶᵔˎJfSaA(),
                a2.gwBbZʻᵢﹳᵎיˋˎˉʿˉʼﾞʿˈˆʼBCPYy(),
                a2.DpawGʾـʽˎˈʼˆיـˈﹳˑˎᵎᐧʼENAYP(),
                a2.qamWyᴵˎᐧʿˋʼˊˋᵔᵢᵔʻᴵˉZUyHF(),
                a2.yjOaYﹶˉˊיـﹳʻـʾⁱﹶˆⁱˏˑﹳʼʽmBgrz(),
                a2.lGWGJᵢʿʻʽˋˑˊᴵᵔיᵎﾞZXsrK(),
                a2.uZPFsˋﹳᐧᵎᵎˏˊٴˉᐧʿʾˊʼﹶיvMmxP(),
                a2.swSgRⁱᵢﹳˎﹶˏʾʻיʻˏᴵᴵⁱlUuwN(),
                a2.KEsyqﹶˏˎʿיˆᵔﾞʼˊˆˉˈʿʿʼRnvPN(),
                a2.UBLMiⁱʿיᐧʽﹳˎˉﹳˋᴵʻˆʻˉᵔﹶnQXYS(),
                a2.ZSYwuˑᵎʼʻˆᵎʽᴵᐧʽٴʻﹶˎᵔᵔsLYin(),
                a2.vkgrPיˑˎᵎˊˑﹳﹳﹳᐧˏⁱיˉˉˈיˈʻˑˎOdWYU(),
                a2.NcNjkᵎʿᵢˏˑٴˊـˏﾞˈˉˎﹶTDIgm(),
                a2.nfaYNᵢʽˆᵎٴˑﹳˊˏٴⁱיᴵᴵˆRRozW(),
                a2.BJrvoˉᵔˎٴʽʽˋʼﹶˆﹳⁱˆʿᵎˏᐧˈʼbCHoI(),
                a2.YJDPyˑˎˋˆᴵⁱᐧˎʿˈـˆˆʿᵢˎˉᴵٴˑIruUr(),
                a2.QrNdZﹶᐧˏˎtYKQu(),
                a2.sLXTSٴᴵᴵﹳᐧʽٴˋˈˈˋˈᵔʽᵔʼTURMm(),
                a2.ordbMˊᵔﹳיˊᵔˑـʽˉʻʿˊˎgMVPD(),
                a2.KMZrBʼᴵᐧיˉʻʾʿmZhuD(),
                a2.SNGPjⁱﹳˏˈᴵᵎﹳʿʽˋʽᴵᵔˎRCPxo()
        };
    }

    /**
     * These constants name the first six table entries; the code below reads those entries only
     * through them.
     */
    private static final String USERNAME_KEY = stringTable[0];
    private static final String TAG = stringTable[1];
    private static final String PREFS_NAME = stringTable[2];
    private static final String PLAYER_KEY = stringTable[3];
    private static final String PASSWORD_KEY = stringTable[4];
    private static final String ACTIVE_DNS_KEY = stringTable[5];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_usuario, container, false);

        tvUsuarioValue = view.findViewById(R.id.tvUsuarioValue);
        tvSenhaValue = view.findViewById(R.id.tvSenhaValue);
        tvPlayerPreferidoValue = view.findViewById(R.id.tvPlayerPreferidoValue);
        tvDnsAtualValue = view.findViewById(R.id.tvDnsAtualValue);
        playerPreferidoCard = view.findViewById(R.id.playerPreferidoCard);
        btnAtualizarListaCard = view.findViewById(R.id.btnAtualizarListaCard);
        btnDeslogarCard = view.findViewById(R.id.btnDeslogarCard);
        trocarDnsCard = view.findViewById(R.id.trocarDnsCard);
        btnBloqueioConteudoCard = view.findViewById(R.id.btnBloqueioConteudoCard);
        cardUsuario = view.findViewById(R.id.card_usuario);
        faleConoscoCard = view.findViewById(R.id.faleConoscoCard);
        qrContato = view.findViewById(R.id.qrContato);


        // Without a context no preferences can be read, so every click and focus listener is
        // skipped and the cards stay inert; the QR image and DNS label steps below still run.
        if (getContext() != null) {
            SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // stringTable[42] is the fallback text for both user and password when a key was never
            // stored. The player fallback stringTable[23] is the same value the player dialog
            // treats as its first choice.
            tvUsuarioValue.setText(prefs.getString(USERNAME_KEY, stringTable[42]));
            tvSenhaValue.setText(prefs.getString(PASSWORD_KEY, stringTable[42]));
            tvPlayerPreferidoValue.setText(prefs.getString(PLAYER_KEY, stringTable[23]));
            // Configurar clique no card de player preferido
            if (playerPreferidoCard != null) {
                playerPreferidoCard.setOnClickListener(v -> showPlayerSelectionDialog());
                setupFocusListener(playerPreferidoCard);
            } else {
                // A missing view id only logs under TAG and leaves that card without listeners;
                // the screen still builds.
                Log.e(TAG, stringTable[43]);
            }

            // Configurar clique no card Atualizar Lista
            if (btnAtualizarListaCard != null) {
                btnAtualizarListaCard.setOnClickListener(v -> {
                    Toast.makeText(getContext(), stringTable[31], Toast.LENGTH_SHORT).show();
                    // requireContext is read when the card is clicked, not at creation, and throws
                    // IllegalStateException if the fragment has detached by then.
                    ConteudoCache.startBackgroundUpdate(requireContext());
                });
                setupFocusListener(btnAtualizarListaCard);
            } else {
                Log.e(TAG, stringTable[44]);
            }
            // Configurar clique no card Deslogar com diálogo de confirmação
            if (btnDeslogarCard != null) {
                btnDeslogarCard.setOnClickListener(v -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                            .setTitle(stringTable[32])
                            .setMessage(stringTable[33]);

                    builder.setPositiveButton(stringTable[34], (dialog, which) -> {
                        // apply updates the in-memory preferences at once and writes to disk
                        // later. Clearing the file and the content cache before LoginActivity
                        // starts means the new screen sees no stored user.
                        prefs.edit().clear().apply();
                        ConteudoCache.clearCache();
                        stopVpnService();
                        Intent intent = new Intent(requireContext(), LoginActivity.class);
                        // CLEAR_TASK with NEW_TASK empties the current task, so Back from the
                        // login screen cannot return here. Finishing the host activity also covers
                        // the case where it is still attached.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    });
                    // A null listener makes the negative button simply close the dialog.
                    builder.setNegativeButton(stringTable[35], null);

                    builder.show();
                });

                setupFocusListener(btnDeslogarCard);
            } else {
                Log.e(TAG, stringTable[45]);
            }
            // Configurar clique no card Trocar DNS
            if (trocarDnsCard != null) {
                trocarDnsCard.setOnClickListener(v -> showDnsSelectionDialog());
                setupFocusListener(trocarDnsCard);
            } else {
                Log.e(TAG, stringTable[46]);
            }

            if (btnBloqueioConteudoCard != null) {
                btnBloqueioConteudoCard.setOnClickListener(v -> {
                    abrirDialogoBloqueioConteudo();
                });
                setupFocusListener(btnBloqueioConteudoCard);
            } else {
                Log.e(TAG, stringTable[47]);
            }

            if (cardUsuario != null) {
                setupFocusListener(cardUsuario);
            } else {
                Log.e(TAG, stringTable[48]);
            }

            if (faleConoscoCard != null) {
                setupFocusListener(faleConoscoCard);
            } else {
                Log.e(TAG, stringTable[49]);
            }
        }

        loadQrCodeImage();
        updateDnsDisplay();
        return view;
    }

    private void loadQrCodeImage() {
        if (qrContato != null && getContext() != null) {
            // Memory and disk caching are both off, so each creation of the view fetches the
            // stringTable[8] image again instead of showing a stored copy.
            Glide.with(this)
                    .load(stringTable[8])
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(qrContato);
        }
    }

    /**
     * Gives D-pad or remote navigation a visible highlight by swapping the card background on
     * focus. On losing focus, the logout card also gets the color parsed from stringTable[7];
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    private void setupFocusListener(View view) {
        view.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                v.setBackgroundResource(R.drawable.card_focused_background);
            } else {
                v.setBackgroundResource(R.drawable.gradient_card_background);
                if (v.getId() == R.id.btnDeslogarCard) {
                    ((CardView) v).setCardBackgroundColor(Color.parseColor(stringTable[7]));
                }
            }
        });
    }

    private void showPlayerSelectionDialog() {
        if (getContext() == null) return;

        final String[] players = {stringTable[23], stringTable[24]};
        SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String currentPlayer = prefs.getString(PLAYER_KEY, players[0]);
        // Any stored value other than players[1], including one no longer offered, marks the first
        // entry as checked.
        int checkedItem = currentPlayer.equals(players[1]) ? 1 : 0;

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.CustomAlertDialog_Dark)
                .setTitle(stringTable[25])
                .setSingleChoiceItems(players, checkedItem, (dialog, which) -> {
                    String selectedPlayer = players[which];
                    // Choosing an item saves it at once and closes the dialog, so there is no
                    // confirm step; the negative button only dismisses.
                    prefs.edit().putString(PLAYER_KEY, selectedPlayer).apply();
                    tvPlayerPreferidoValue.setText(selectedPlayer);
                    Toast.makeText(getContext(), stringTable[38] + selectedPlayer, Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                });

        builder.setNegativeButton(stringTable[22],
                (dialog, which) -> dialog.dismiss()).show();
    }

    private void updateDnsDisplay() {
        // Called at creation, after every DNS choice and after refused VPN consent, so the label
        // always reflects the saved name or the default stringTable[20].
        SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String currentDnsName = prefs.getString(ACTIVE_DNS_KEY, stringTable[20]);
        tvDnsAtualValue.setText(currentDnsName);
    }

    private void showDnsSelectionDialog() {
        if (getContext() == null) return;

        // The three arrays are parallel: index i of each gives the name, primary and secondary
        // server of one choice. A new entry must go at the same position in all three. Index 0 has
        // an empty secondary server.
        final String[] dnsNames = {
                stringTable[11], stringTable[12], stringTable[9], stringTable[10]
        };
        final String[] dnsPrimary = {
                stringTable[15], stringTable[16], stringTable[13], stringTable[14]
        };
        final String[] dnsSecondary = {
                "", stringTable[19], stringTable[17], stringTable[18]
        };

        SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String currentSavedDnsName = prefs.getString(ACTIVE_DNS_KEY, stringTable[20]);

        // A saved name that matches no entry leaves index 0 checked, the entry the first branch
        // below treats as the default.
        int checkedItem = 0;
        for (int i = 0; i < dnsNames.length; i++) {
            if (dnsNames[i].equals(currentSavedDnsName)) {
                checkedItem = i;
                break;
            }
        }

        new AlertDialog.Builder(getContext(), R.style.CustomAlertDialog_Dark)
                .setTitle(stringTable[21])
                .setSingleChoiceItems(dnsNames, checkedItem, (dialog, which) -> {
                    String nameToSave = dnsNames[which];
                    String dns1 = dnsPrimary[which];
                    String dns2 = dnsSecondary[which];
                    dialog.dismiss();

                    SharedPreferences.Editor editor = prefs.edit();
                    // The first entry restores the default DNS and drops the custom servers
                    if (stringTable[15].equals(dns1)) {
                        stopVpnService();
                        editor.putString(ACTIVE_DNS_KEY, stringTable[20]);
                        // With both server keys removed, a later startVpnService falls back to
                        // stringTable[16] and stringTable[19], the servers of the second entry.
                        editor.remove(stringTable[26]);
                        editor.remove(stringTable[27]);
                        Toast.makeText(getContext(), stringTable[36], Toast.LENGTH_SHORT).show();
                    } else {
                        // These static fields are assigned again inside startVpnService from the
                        // preferences, which hold the same two values once the editor is applied.
                        MyVpnService.CUSTOM_DNS_1 = dns1;
                        MyVpnService.CUSTOM_DNS_2 = dns2;
                        editor.putString(stringTable[26], dns1);
                        editor.putString(stringTable[27], dns2);
                        editor.putString(ACTIVE_DNS_KEY, nameToSave);
                        Toast.makeText(getContext(), stringTable[37] + nameToSave, Toast.LENGTH_SHORT).show();
                        editor.apply(); // startVpnService reads the servers back from the preferences
                        startVpnService();
                    }
                    // In the default branch this is the only apply, so it is what persists the
                    // default name and the removed keys.
                    editor.apply();
                    updateDnsDisplay();
                })
                .setNegativeButton(stringTable[22], null)
                .show();
    }

    private void startVpnService() {
        SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The defaults stringTable[16] and stringTable[19] apply only when the keys are absent, as
        // after choosing the default entry or after logout clears the file.
        MyVpnService.CUSTOM_DNS_1 = prefs.getString(stringTable[26], stringTable[16]);
        MyVpnService.CUSTOM_DNS_2 = prefs.getString(stringTable[27], stringTable[19]);
        Log.d(TAG, stringTable[28] + MyVpnService.CUSTOM_DNS_1 + stringTable[29] + MyVpnService.CUSTOM_DNS_2);

        // VpnService.prepare returns an Intent when this app lacks VPN consent and null when
        // consent already exists. The consent screen reports back through onActivityResult with
        // VPN_PERMISSION_REQUEST_CODE.
        Intent vpnIntent = VpnService.prepare(getContext());
        if (vpnIntent != null) {
            startActivityForResult(vpnIntent, VPN_PERMISSION_REQUEST_CODE);
        } else {
            Intent intent = new Intent(getContext(), MyVpnService.class);
            intent.setAction(stringTable[30]);
            // With consent, the service is started with action stringTable[30], then restartApp
            // relaunches the launcher activity.
            getContext().startService(intent);
            restartApp();
        }
    }

    private void stopVpnService() {
        // Não faz nada
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == VPN_PERMISSION_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Approval calls startVpnService again; prepare now returns null, so this second
                // pass starts the service instead of asking again.
                startVpnService();
            } else {
                // Refusal keeps the saved server keys but resets the stored DNS name to the
                // default, so the label no longer names the refused entry.
                Toast.makeText(getContext(), stringTable[39], Toast.LENGTH_SHORT).show();
                SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                prefs.edit().putString(ACTIVE_DNS_KEY, stringTable[20]).apply();
                updateDnsDisplay();
            }
        }
    }

    private void restartApp() {
        android.content.Context context = getContext();
        if (context != null) {
            // getLaunchIntentForPackage returns null when the package has no launcher activity, in
            // which case nothing is started.
            Intent mStartActivity = context.getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName());
            if (mStartActivity != null) {
                // NEW_TASK lets the start work from a non-activity context. CLEAR_TOP removes any
                // activities above an existing instance of the launcher activity.
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mStartActivity);
            }
        }
    }

    private void abrirDialogoBloqueioConteudo() {
        CategoryBlockerDialog dialog = CategoryBlockerDialog.newInstance();
        dialog.setOnBlockCategoriesListener(this);
        // stringTable[6] is the fragment tag. The parent fragment manager puts the dialog in the
        // same manager as this fragment.
        dialog.show(getParentFragmentManager(), stringTable[6]);
    }

    @Override
    public void onCategoriesBlocked(Set<String> blockedCategoryIds) {
        // Reacts to the dialog's confirmation with a toast and then a forced ConteudoCache refresh
        // using the current context.
        Toast.makeText(getContext(), stringTable[40], Toast.LENGTH_SHORT).show();

        if (requireContext() != null) {
            ConteudoCache.forceRefreshAndNotify(requireContext());
        } else {
            Log.e(TAG, stringTable[41]);
        }
    }

}
