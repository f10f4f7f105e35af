// Stand-in for the Google tag (EES) rules client: applies the rules it is given to each event.
package com.google.android.gms.internal.measurement;

/*
 * Rules, one per string: "rename EVENT NEW_NAME", "set EVENT PARAM VALUE" (both edit the event)
 * and "create EVENT NEW_EVENT" (a new event with the same parameters).
 */
public final class zzc {
    private final String[] rules;
    private zzab state = new zzab();
    private boolean edited;

    public zzc(String[] rules) {
        this.rules = rules;
    }

    /** Runs the rules on the event; true when any rule matched it. */
    public boolean zze(zzaa event) throws zzd {
        state = new zzab();
        state.current = event;
        edited = false;
        boolean applied = false;
        for (String rule : rules) {
            String[] parts = rule.trim().split(" ");
            int arity = "set".equals(parts[0]) ? 4 : 3;
            if (parts.length != arity || !("rename".equals(parts[0]) || "set".equals(parts[0]) || "create".equals(parts[0]))) {
                throw new zzd("Invalid rule: " + rule);
            }
            if (!parts[1].equals(event.zze())) {
                continue;
            }
            applied = true;
            zzaa current = state.current;
            if ("create".equals(parts[0])) {
                state.created.add(new zzaa(parts[2], current.zza(), current.zzb()));
            } else if ("rename".equals(parts[0])) {
                state.current = new zzaa(parts[2], current.zza(), current.zzb());
                edited = true;
            } else {
                current.zzb().put(parts[2], parts[3]);
                edited = true;
            }
        }
        return applied;
    }

    public boolean zzg() {
        return edited;
    }

    public boolean zzf() {
        return !state.created.isEmpty();
    }

    public zzab zza() {
        return state;
    }
}
