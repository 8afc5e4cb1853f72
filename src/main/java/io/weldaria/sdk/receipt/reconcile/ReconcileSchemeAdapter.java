/*
 * Shows one row per ReconciliationSchemes entry in a RecyclerView, each row inflated from the
 * card-scheme details layout. onCreateViewHolder builds a binding and wraps it in a
 * ReconciliationViewHolder. onBindViewHolder fetches the scheme at that position and lets the
 * holder fill its views. The list given to the constructor is kept as is, not copied, and its size
 * is the item count.
 */
package io.weldaria.sdk.receipt.reconcile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.weldaria.sdk.data.models.ReconciliationSchemes;
import io.weldaria.sdk.databinding.LayoutCardSchemeDetailsBinding;

import java.util.List;

public final class ReconcileSchemeAdapter extends RecyclerView.Adapter<ReconcileSchemeAdapter.ReconciliationViewHolder> {

    private final List<ReconciliationSchemes> schemesList;

    public ReconcileSchemeAdapter(List<ReconciliationSchemes> schemesList) {
        this.schemesList = schemesList;
    }

    @Override
    public void onBindViewHolder(ReconciliationViewHolder holder, int position) {
        final ReconciliationSchemes scheme = schemesList.get(position);
        holder.bind(scheme);
    }

    @Override
    public ReconciliationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false leaves attachment to the RecyclerView, which adds item views itself.
        LayoutCardSchemeDetailsBinding binding = LayoutCardSchemeDetailsBinding.inflate(inflater, parent, false);
        return new ReconciliationViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return schemesList.size();
    }

    public final class ReconciliationViewHolder extends RecyclerView.ViewHolder {

        private final LayoutCardSchemeDetailsBinding binding;

        public ReconciliationViewHolder(LayoutCardSchemeDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final LayoutCardSchemeDetailsBinding getBinding() {
            return binding;
        }

        /**
         * Holders are recycled, so both branches set the visibility of both layouts and a row does
         * not keep the state of its previous scheme.
         */
        public final void bind(ReconciliationSchemes scheme) {
            binding.schemeTextEn.setText(scheme.getName().getLabel().getEnglish());
            binding.schemeTextAr.setText(scheme.getName().getLabel().getArabic());

            // A POS total count of zero shows the no-data layout. For example, count 0 hides
            // availableDataLayout, while count 3 shows it with "3" as the total.
            if (scheme.getPos().getTotal().getCount() != 0) {
                binding.availableDataLayout.setVisibility(View.VISIBLE);
                binding.noDataLayout.setVisibility(View.GONE);

                // POS counts are ints and go through String.valueOf, because setText with an int
                // is read as a string resource id. Host totals are already strings and are shown
                // as received.
                int debitPosCount = scheme.getPos().getDebit().getCount();
                binding.debitPos.setText(String.valueOf(debitPosCount));

                int creditPosCount = scheme.getPos().getCredit().getCount();
                binding.creditPos.setText(String.valueOf(creditPosCount));

                String debitHostTotal = scheme.getHost().getDebit().getTotal();
                binding.debitHost.setText(debitHostTotal);

                String creditHostTotal = scheme.getHost().getCredit().getTotal();
                binding.creditHost.setText(creditHostTotal);

                int totalPosCount = scheme.getPos().getTotal().getCount();
                binding.totalPos.setText(String.valueOf(totalPosCount));

                String totalHostTotal = scheme.getHost().getTotal().getTotal();
                binding.totalHost.setText(totalHostTotal);
            } else {
                binding.availableDataLayout.setVisibility(View.GONE);
                binding.noDataLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
