package com.garvozo.ignition.common.licensing;

// Stand-in for the host's licence state: the stand-in host has no licence and runs in trial.
public enum LicenseState {
    TRIAL
}
