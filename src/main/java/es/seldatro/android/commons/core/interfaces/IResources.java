/*
 * Contract through which the host app gives modules its colours, a gradient, header and section
 * texts, language and logo.
 */
package es.seldatro.android.commons.core.interfaces;

import android.graphics.drawable.GradientDrawable;

/**
 * Recursos gráficos y de idioma que la aplicación anfitriona entrega a los módulos.
 */
public interface IResources {

    int getColorPrimary();

    int getColorSecundary();

    /**
     * Gives a ready-built drawable instead of raw colours.
     */
    GradientDrawable getGradientFromUniversityColors();

    String getHeaderLogin();

    String getHeaderPublic();

    String getHeaderSectionsPublic();

    String getHelpPublic();

    String getHotNewsPublic();

    String getLanguage();

    String getProspectStudentsPublic();

    String getServiceDepartmentPublic();

    String getUniversityLogo();

    String getUniversityStudyPublic();

    String getYourUniversityPublic();
}
