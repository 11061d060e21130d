package com.utils;

/**
 * Handed to every view model by Koin; the screens do their work on the calling thread, so it
 * carries no schedulers yet.
 */
public class SchedulerProvider {
}
