package com.bellalia.app.ui.theme

import androidx.compose.material3.Typography

/**
 * The material3 type scale on the default font.
 */
val bellaLiaTypography = Typography()
