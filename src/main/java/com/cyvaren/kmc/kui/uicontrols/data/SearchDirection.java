package com.cyvaren.kmc.kui.uicontrols.data;

public enum SearchDirection {
    HORIZONTAL,
    VERTICAL
}
