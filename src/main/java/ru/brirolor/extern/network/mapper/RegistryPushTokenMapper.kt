package ru.brirolor.extern.network.mapper

class RegistryPushTokenMapper
