// Stands in for androidx.appcompat.app.AppCompatActivity (appcompat 1.2.0, obfuscated name l.b.c.j).
package l.b.c;

import androidx.appcompat.app.AppCompatActivity;

public class j extends AppCompatActivity {
}
