package com.ixrefen.v2.map.ui.add_option.model;

/** Posted on the EventBus when the "click to search" part of an InputView is tapped: opens the name look-up. */
public class EmptyPlaceholder {
}
