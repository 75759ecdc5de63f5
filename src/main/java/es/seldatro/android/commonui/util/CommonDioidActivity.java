package es.seldatro.android.commonui.util;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Actividad base de los módulos de Seldatro.
 */
public class CommonDioidActivity extends AppCompatActivity {
}
