package androidx.databinding;

/**
 * Supplies instances of binding adapters; the app declares none.
 */
public interface DataBindingComponent {
}
