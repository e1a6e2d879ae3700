package com.garvozo.ignition.designer.model;

// Stand-in for the host's designer context, which nothing in the module reads.
public class DesignerContext {
}
