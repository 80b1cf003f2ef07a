/*
 * Stand-in for RxLifecycle's com.trello.rxlifecycle2.components.support.RxAppCompatActivity (the served
 * 2.2.2 build extends the old support library): the androidx AppCompatActivity that BaseActivity extends.
 */
package com.trello.rxlifecycle2.components.support;

import androidx.appcompat.app.AppCompatActivity;

public class RxAppCompatActivity extends AppCompatActivity {
}
