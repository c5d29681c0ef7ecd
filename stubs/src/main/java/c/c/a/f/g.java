// Stand-in for c.c.a.f.g, the obfuscated name of a time picker library's "time selected"
// listener (the library is not served). Stand-in: b_2 hands it the chosen date.
package c.c.a.f;

import android.view.View;

import java.util.Date;

public interface g {
    void a(Date date, View v);
}
