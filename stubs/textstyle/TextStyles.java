// Stand-in for androidx.core.widget.TextViewCompat.setTextAppearance(textView, resId).
package textstyle;

import android.widget.TextView;

public class TextStyles {
    public static void applyTextAppearance(TextView textView, int resId) {
        textView.setTextAppearance(resId);
    }
}
