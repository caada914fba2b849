package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import syroren.lotto.number.lottogame.R;

/**
 * Lists the draws of a history response, one row each: the draw's title and its numbers. Mode 0
 * is EuroMillions, whose rows add the two bonus numbers; mode 1 is PowerBall.
 */
public final class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.Holder> {
    public final int mode;
    public List<JSONObject> items;

    public ResultAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Adds the draws of a history response, a JSON array newest first, and shows them.
     */
    public void addDraws(String response) throws JSONException {
        JSONArray draws = new JSONArray(response);
        for (int i = 0; i < draws.length(); i++) {
            items.add(draws.getJSONObject(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.result_row, parent, false);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        JSONObject draw = items.get(position);
        JSONArray numbers = draw.optJSONArray("numbers");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < numbers.length(); i++) {
            if (i > 0) {
                text.append(' ');
            }
            text.append(numbers.optInt(i));
        }
        if (mode == 0) {
            // For example "3 11 19 27 34 41 48  +  2 9".
            JSONArray bonus = draw.optJSONArray("bonus");
            text.append("  +  ").append(bonus.optInt(0)).append(' ').append(bonus.optInt(1));
        }
        holder.rowTitle.setText(draw.optString("title"));
        holder.rowNumbers.setText(text.toString());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * One row's two text views.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView rowTitle;
        public final TextView rowNumbers;

        public Holder(View row) {
            super(row);
            rowTitle = (TextView) row.findViewById(R.id.rowTitle);
            rowNumbers = (TextView) row.findViewById(R.id.rowNumbers);
        }
    }
}
