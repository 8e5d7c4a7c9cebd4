package android.databinding;

/** Written by hand where the data-binding compiler would generate it: the app has no binding adapters. */
public interface DataBindingComponent {
}
