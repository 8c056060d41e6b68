// Stand-in for the Cleafy mobile detection SDK's base activity (com.cleafy.mobile.detection; a
// proprietary SDK with no public artifact). It is a plain AppCompatActivity; no detection runs.
package com.cleafy.mobile.detection;

import androidx.appcompat.app.AppCompatActivity;

public class CleafyBaseActivity extends AppCompatActivity {
}
