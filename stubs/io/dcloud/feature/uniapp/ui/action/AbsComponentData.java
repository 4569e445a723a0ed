package io.dcloud.feature.uniapp.ui.action;

/** Stand-in for the uni-app host's description of a component from the page. */
public class AbsComponentData {
}
