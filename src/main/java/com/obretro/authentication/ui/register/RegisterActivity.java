/*
 * Shows the register screen by setting the activity_register layout after the superclass onCreate
 * has run.
 */
package com.obretro.authentication.ui.register;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blackOak.ixvozo.R;

public final class RegisterActivity extends AppCompatActivity {
    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_register);
    }
}
