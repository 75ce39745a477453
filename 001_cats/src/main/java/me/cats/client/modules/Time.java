/*
 * Shows the local wall-clock time as 24-hour hours and minutes, read fresh on each call.
 */
package me.cats.client.modules;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

public class Time extends Module
{

    public Time()
    {
        super("Time");
        this.y = 5;
    }

    @Override
    public String getText()
    {
        return "Time: §f" + LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
    }
}
