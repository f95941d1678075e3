package app.inheritance;

import com.blackOak.ixvozo.R;

/**
 * Dispute categories of the lawyer-fee screen, in the order of content_dispute_categories. Each
 * holds the array of its dispute types, or null when the category has no type list.
 */
public enum DisputeType {
    FINANCIAL(null),
    NON_FINANCIAL(R.array.content_non_financial_dispute_types),
    CRIMINAL(R.array.content_criminal_dispute_types),
    OTHER(R.array.content_other_dispute_types);

    private final Integer categoryId;

    DisputeType(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public final Integer getCategoryId() {
        return categoryId;
    }
}
