package androidx.databinding;

/**
 * The data-binding component that the data-binding compiler generates for the app. The app's layouts use no
 * instance binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
