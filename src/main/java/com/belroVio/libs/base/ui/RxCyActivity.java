package com.belroVio.libs.base.ui;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Activity base under BaseActivity: an AppCompatActivity with RxLifecycle, so requests can be
 * bound to the screen's lifecycle. Needs an AppCompat theme (AppTheme in styles.xml).
 */
public abstract class RxCyActivity extends RxAppCompatActivity {
}
