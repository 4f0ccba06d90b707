/*
 * Backs a RecyclerView list of banks. The constructor builds a fixed list of BankItem entries from
 * string and drawable resources, and each row holder shows one entry. Rows are created with a
 * BankItemClickListener that reads items and listener from this adapter by the tapped position, so
 * list order is also the position-to-code mapping. A tap reports the entry's code through the
 * listener set by setListener, and the first entry's code is null.
 */
package com.ixrefen.v2.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.map.goong.v2.R;

import java.util.ArrayList;

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.ViewHolder> {

    /**
     * Receives the selected bank code. It stays null until setListener is called, and
     * BankItemClickListener uses it without a null check, so it must be set before rows can be
     * tapped.
     */
    ItemSelectListener<String> listener;

    /**
     * Data for one row: a tap reports code, name and description are shown as the two text lines,
     * and iconResId is a drawable resource id. As a non-static inner class, each instance holds a
     * reference to its adapter.
     */
    public class BankItem {
        public BankItem(String code, String name, String description, int resId) {
            this.code = code;
            this.name = name;
            this.description = description;
            this.iconResId = resId;
        }

        public String code;
        public String name;
        public String description;
        public int iconResId;
    }

    /**
     * Row holder whose three views are filled by BankAdapter$ViewHolder_ViewBinding when
     * BaseViewHolder calls ButterKnife.bind, so they are set by the time the super constructor
     * returns.
     */
    public class ViewHolder extends BaseViewHolder<BankItem> {
        TextView time;
        ImageView ava;
        TextView description;

        public ViewHolder(View view, OnItemClickListener listener) {
            super(view, listener);
        }

        @Override
        public void bind(BankItem item) {
            description.setText(item.name);
            time.setText(item.description);
            ava.setImageResource(item.iconResId);
        }
    }

    /**
     * Needs a Context only to resolve the localized description strings. No method of this adapter
     * changes the list afterwards, so positions keep the order built here.
     */
    public BankAdapter(Context context) {
        // First entry has no code and stands for all banks.
        items.add(new BankItem(null, context.getString(R.string.bank_all),
                context.getString(R.string.bank_all), R.drawable.ic_bank_all));

        // Codes are lowercase strings and some contain a space. A tap hands them to the listener
        // exactly as written here, so any consumer must match that spelling.
        items.add(new BankItem("agribank", "Agribank",
                context.getString(R.string.bank_agribank), R.drawable.ic_atm_agri));

        items.add(new BankItem("vietcombank", "Vietcombank",
                context.getString(R.string.bank_vcb), R.drawable.ic_atm_vietcom));

        items.add(new BankItem("vietinbank", "Vietinbank",
                context.getString(R.string.bank_vietinbank), R.drawable.ic_atm_vietin));

        items.add(new BankItem("bidv", "BIDV",
                context.getString(R.string.bank_bidv), R.drawable.ic_atm_bidv));

        items.add(new BankItem("techcombank", "Techcombank",
                context.getString(R.string.bank_techcombank), R.drawable.ic_atm_techcom));

        items.add(new BankItem("tienphong", "TP Bank",
                context.getString(R.string.bank_tp_bank), R.drawable.ic_atm_tpbank));

        items.add(new BankItem("oceanbank", "Ocean Bank",
                context.getString(R.string.bank_ocean_bank), R.drawable.ic_atm_ocean));

        items.add(new BankItem("pg", "PG Bank",
                context.getString(R.string.bank_pg_bank), R.drawable.ic_atm_pg));

        items.add(new BankItem("indovina", "IVB",
                context.getString(R.string.bank_ivb), R.drawable.ic_atm_ivb));

        items.add(new BankItem("mb", "MB Bank",
                context.getString(R.string.bank_mbbank), R.drawable.ic_atm_mb));

        items.add(new BankItem("eximbank", "Eximbank",
                context.getString(R.string.bank_eximbank), R.drawable.ic_atm_exim));

        items.add(new BankItem("trustbank", "Trust Bank",
                context.getString(R.string.bank_trust_bank), R.drawable.ic_atm_trust));

        items.add(new BankItem("southern", "Southern Bank",
                context.getString(R.string.bank_southern_bank), R.drawable.ic_atm_southern));

        items.add(new BankItem("abbank", "AB Bank",
                context.getString(R.string.bank_ab_bank), R.drawable.ic_atm_abbank));

        items.add(new BankItem("acb", "ACB",
                context.getString(R.string.bank_acb), R.drawable.ic_atm_acb));

        items.add(new BankItem("anz", "ANZ",
                context.getString(R.string.bank_anz), R.drawable.ic_atm_anz));

        items.add(new BankItem("bac a", "Bắc Á",
                context.getString(R.string.bank_bac_a), R.drawable.ic_atm_baca));

        items.add(new BankItem("baoviet", "Bảo Việt",
                context.getString(R.string.bank_bao_viet), R.drawable.ic_atm_baoviet));

        items.add(new BankItem("citibank", "CITI",
                context.getString(R.string.bank_citti), R.drawable.ic_atm_citi));

        items.add(new BankItem("daiabank", "Đại Á",
                context.getString(R.string.bank_dai_a), R.drawable.ic_atm_daia));

        items.add(new BankItem("donga", "Đông Á",
                context.getString(R.string.bank_dong_a), R.drawable.ic_atm_dongda));

        items.add(new BankItem("gpbank", "GP Bank",
                context.getString(R.string.bank_gp_bank), R.drawable.ic_atm_gp));

        items.add(new BankItem("hdbank", "HD Bank",
                context.getString(R.string.bank_hd_bank), R.drawable.ic_atm_hd));

        items.add(new BankItem("hsbc", "HSBC",
                context.getString(R.string.bank_hsbc), R.drawable.ic_atm_hsbc));

        items.add(new BankItem("kienlong", "Kiên Long",
                context.getString(R.string.bank_kien_long), R.drawable.ic_atm_kienlong));

        items.add(new BankItem("lienvietpostbank", "Liên Việt Post",
                context.getString(R.string.bank_lien_viet), R.drawable.ic_atm_lienvietpost));

        items.add(new BankItem("maritime", "Martimebank",
                context.getString(R.string.bank_martimebank), R.drawable.ic_atm_martime));

        items.add(new BankItem("nam a", "Nam Á",
                context.getString(R.string.bank_nam_a), R.drawable.ic_atm_nama));

        items.add(new BankItem("navibank", "Nam Việt",
                context.getString(R.string.bank_nam_viet), R.drawable.ic_atm_navi));

        items.add(new BankItem("ocb", "Phương Đông",
                context.getString(R.string.bank_phuong_dong), R.drawable.ic_atm_phuongdong));

        items.add(new BankItem("saigonbank", "Sài Gòn Bank",
                context.getString(R.string.bank_saigonbank), R.drawable.ic_atm_saigon));

        items.add(new BankItem("scb", "SCB",
                context.getString(R.string.bank_scb), R.drawable.ic_atm_scb));

        items.add(new BankItem("seabank", "SEA Bank",
                context.getString(R.string.bank_sea_bank), R.drawable.ic_atm_sea));

        items.add(new BankItem("shb", "SHB",
                context.getString(R.string.bank_shb), R.drawable.ic_atm_shb));

        items.add(new BankItem("vib", "VIB Bank",
                context.getString(R.string.bank_vib), R.drawable.ic_atm_vib));

        items.add(new BankItem("vietabank", "Việt Á Bank",
                context.getString(R.string.bank_viet_a), R.drawable.ic_atm_vieta));

        items.add(new BankItem("vpbank", "VP Bank",
                context.getString(R.string.bank_vp_bank), R.drawable.ic_atm_vpbank));

        items.add(new BankItem("vrb", "VRB Bank",
                context.getString(R.string.bank_vrb_bank), R.drawable.ic_atm_vrb));

        items.add(new BankItem("western", "Western Bank",
                context.getString(R.string.bank_western_bank), R.drawable.ic_atm_western));
    }

    /**
     * Replaces any earlier listener, so only one listener receives selections.
     */
    public void setListener(ItemSelectListener<String> listener) {
        this.listener = listener;
    }

    /**
     * Declared after the constructor but initialized before its body runs, because Java runs field
     * initializers first; the constructor's add calls rely on that.
     */
    ArrayList<BankItem> items = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself; parent is
        // still passed so the row's layout parameters resolve.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.atm_item, parent, false);
        // Each holder gets its own BankItemClickListener, but all of them read this adapter's
        // items and listener at click time.
        return new ViewHolder(v, new BankItemClickListener(this));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public long getItemId(int position) {
        // The id is the code's hashCode widened to long; for example, code "abc" gives 96354, and
        // the null-coded first entry gets 0. Distinct codes can share a hash, so ids are not
        // guaranteed unique.
        return items.get(position).code != null ? items.get(position).code.hashCode() : 0L;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
