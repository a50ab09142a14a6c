package ui.preview.sample

import androidx.activity.ComponentActivity

/**
 * The base of the standalone video-consultation shell (VCPMainActivity): a plain component
 * activity, whose content the shell sets itself.
 */
abstract class BaseDrawerActivity : ComponentActivity()
